/*
 * Concrete binding for the address layout. A static table assigns six view ids to slots 1 to 6,
 * and the constructor maps the inflated tree into a seven-slot array. It passes the views to the
 * parent in the parent's own parameter order, then keeps the root ConstraintLayout from slot 0. No
 * variables are declared, so the dirty flag only records whether a bind pass is pending.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gemdungeon.R;

public class FragmentAddressBindingImpl extends FragmentAddressBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_top, 1);
        sViewsWithIds.put(R.id.address_group, 2);
        sViewsWithIds.put(R.id.address_back, 3);
        sViewsWithIds.put(R.id.address_title, 4);
        sViewsWithIds.put(R.id.address_rv, 5);
        // Example: address_add takes slot 6, so the constructor casts bindings[6] to
        // AppCompatTextView and passes it first, as addButton.
        sViewsWithIds.put(R.id.address_add, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot 0 plus the six id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order: slots 6, 3, 2, 5, 4 and 1 feed the add
        // button, back button, group, list, title and top view, in that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so it replaces the all-ones starting value with 1
        // and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means no bind pass has run since the last invalidateAll; right after
            // construction this is true.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
