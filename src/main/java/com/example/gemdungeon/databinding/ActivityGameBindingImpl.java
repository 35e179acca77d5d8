/*
 * Binds the game activity layout by walking the view tree once, taking the root FrameLayout and
 * the fragment container from that walk, and registering this binding on the root view. No
 * variables or observed fields are bound, so a rebind only clears mDirtyFlags, which
 * invalidateAll, executeBindings and hasPendingBindings all access under the instance lock.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gemdungeon.R;

public class ActivityGameBindingImpl extends ActivityGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the container in slot 1 of the array that mapBindings fills. Slot 0 is always the
        // root, which is why the array size passed below is 2.
        sViewsWithIds.put(R.id.game_fragment_host, 1);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
        return false;
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x1, so the
     * first rebind sees exactly one pending flag.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
