/*
 * Turns an inflated fragment_home tree into a binding. The static table maps iv_bg, btn_join and
 * banner to slots 1 to 3. mapBindings fills a four-slot array, and the constructor casts the slots
 * into the superclass fields in reverse slot order, then keeps the FrameLayout root. No variables
 * or expressions exist, so the dirty-flag methods only set, test and clear one bit under the
 * object's lock.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gemdungeon.R;

/**
 * Concrete binding for fragment_home; it holds view references only and evaluates nothing.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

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
        // Slot 0 holds the root; the ids below take slots 1 to 3.
        sViewsWithIds.put(R.id.iv_bg, 1);
        // These numbers must match the indexes cast in the three-argument constructor.
        sViewsWithIds.put(R.id.btn_join, 2);
        sViewsWithIds.put(R.id.banner, 3);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 go to banner, btnJoin and imageView; swapping any two would fail the
        // cast or put the wrong view in the field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is a FrameLayout; a root of another type would throw here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root so it is not mistaken for another binding's root.
        this.mboundView0.setTag(null);

        // Tags the root with this binding, so bind or getBinding on it returns this instance.
        setRootTag(root);
        // Sets the one dirty bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view takes a value from an
            // expression.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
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
