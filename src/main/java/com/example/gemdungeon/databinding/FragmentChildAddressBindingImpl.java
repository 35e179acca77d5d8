/*
 * Concrete binding for the child address layout. The static table gives eighteen view ids the
 * slots 1 to 18, and the constructor maps the inflated tree into a nineteen-slot array. It casts
 * each slot to its widget type, passes the views to the parent in the parent's parameter order,
 * then keeps the root ConstraintLayout from slot 0. With no variables declared, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a dirty flag.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gemdungeon.R;

public class FragmentChildAddressBindingImpl extends FragmentChildAddressBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must stay unique and within the array size given to mapBindings, and slot 0
        // belongs to the root.
        sViewsWithIds.put(R.id.addressChild_top, 1);
        sViewsWithIds.put(R.id.addressChild_titleGroup, 2);
        sViewsWithIds.put(R.id.addressChild_back, 3);
        sViewsWithIds.put(R.id.addressChild_title, 4);
        sViewsWithIds.put(R.id.addressChild_name, 5);
        sViewsWithIds.put(R.id.addressChild_tvName, 6);
        sViewsWithIds.put(R.id.addressChild_edName, 7);
        sViewsWithIds.put(R.id.addressChild_phone, 8);
        sViewsWithIds.put(R.id.addressChild_tvPhone, 9);
        sViewsWithIds.put(R.id.addressChild_edPhone, 10);
        sViewsWithIds.put(R.id.addressChild_des, 11);
        sViewsWithIds.put(R.id.addressChild_tvDes, 12);
        sViewsWithIds.put(R.id.addressChild_edDes, 13);
        sViewsWithIds.put(R.id.addressChild_default, 14);
        sViewsWithIds.put(R.id.addressChild_tvDefaultTitle, 15);
        sViewsWithIds.put(R.id.addressChild_tvDefaultWaring, 16);
        // Slot 17 is cast to SwitchCompat and passed last, as witchSwitch.
        sViewsWithIds.put(R.id.address_witch, 17);
        sViewsWithIds.put(R.id.addressChild_save, 18);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChildAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot 0 plus the eighteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentChildAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: addressChild_edPhone has slot 10, so bindings[10] is cast to AppCompatEditText
        // and passed sixth, as phoneEditText. Slot order and parameter order differ throughout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            );
        // Slot 0 is the layout root, and the cast throws if that root is not a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the first bind is requested only once the
        // binding is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks everything dirty; with no variables there is no other bit to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag without touching any view, so hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
