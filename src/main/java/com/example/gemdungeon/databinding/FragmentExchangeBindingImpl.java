/*
 * Turns an inflated fragment_exchange tree into a binding. The static id table gives each of the
 * sixteen named children a slot from 1 to 16. mapBindings fills a 17-slot array by walking the
 * tree, and the constructor casts each slot into the matching superclass field. Slot 0 is kept as
 * the root. No variables or expressions exist, so executeBindings, invalidateAll and
 * hasPendingBindings only set, clear and test one dirty bit under the object's lock.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gemdungeon.R;

/**
 * Concrete binding for fragment_exchange; it captures the views by id and evaluates nothing.
 */
public class FragmentExchangeBindingImpl extends FragmentExchangeBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes cast in the three-argument constructor; a
        // renumbered id would cast the wrong view and fail at run time if the types differ.
        sViewsWithIds.put(R.id.exchange_fragment_top, 1);
        sViewsWithIds.put(R.id.exchange_fragment_btnBack, 2);
        sViewsWithIds.put(R.id.exchange_fragment_image, 3);
        sViewsWithIds.put(R.id.exchange_fragment_goodsName, 4);
        sViewsWithIds.put(R.id.exchange_fragment_goodsContent, 5);
        sViewsWithIds.put(R.id.exchange_fragment_exchangeValue, 6);
        sViewsWithIds.put(R.id.exchange_fragment_rlAddressSelect, 7);
        sViewsWithIds.put(R.id.exchange_fragment_rlAddressEmpty, 8);
        sViewsWithIds.put(R.id.exchange_fragment_rlAddress, 9);
        sViewsWithIds.put(R.id.exchange_fragment_name, 10);
        sViewsWithIds.put(R.id.exchange_fragment_phone, 11);
        sViewsWithIds.put(R.id.exchange_fragment_address, 12);
        sViewsWithIds.put(R.id.exchange_fragment_lessNumber, 13);
        sViewsWithIds.put(R.id.exchange_fragment_number, 14);
        sViewsWithIds.put(R.id.exchange_fragment_addNumber, 15);
        sViewsWithIds.put(R.id.exchange_fragment_btnSave, 16);
    }
    /**
     * The LinearLayout root, kept here because no superclass field holds it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus sixteen ids; a mapped slot outside that size would have no room in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, followed by slots 1 to 16 in order; each cast must match the view type
        // the layout declares for that id.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // If the layout's root were not a LinearLayout, this cast would throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root so it is not mistaken for another binding's root.
        this.mboundView0.setTag(null);

        // Tags the root with this binding, so bind or getBinding on it later returns this
        // instance.
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so the first executeBindings has
        // something to clear.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, because no view takes a value from an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit; the layout has no expressions, so executeBindings just
                // clears it.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so the schedule request is made without holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any later invalidateAll, until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change ever triggers a rebind.
        return false;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
