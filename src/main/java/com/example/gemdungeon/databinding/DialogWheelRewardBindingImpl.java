/*
 * Binds the wheel reward dialog layout. A static table gives three view ids the slots 1 to 3 of a
 * bindings array. The constructor fills that array from the inflated root and hands the background
 * image, the close image and the text view to the parent. The dirty-flag methods track whether a
 * bind pass is pending, and since no variables are declared, executeBindings only clears the flag.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gemdungeon.R;

public class DialogWheelRewardBindingImpl extends DialogWheelRewardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index that the second constructor casts, and slot 0
        // is kept for the root ConstraintLayout.
        sViewsWithIds.put(R.id.wheelReward_bg, 1);
        sViewsWithIds.put(R.id.wheelReward_tv, 2);
        sViewsWithIds.put(R.id.wheelReward_close, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogWheelRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root slot 0 plus the three id slots, so the array holds bindings[0]
        // to bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogWheelRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable object is watched. The casts take
        // slot 1 for the background, 3 for the close image and 2 for the text, in the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared first, and then this binding is stored on the root so it
        // can be found from the view later.
        setRootTag(root);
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
            // Nothing is bound here, so a pass only clears the flags, and hasPendingBindings
            // reports false until invalidateAll sets bit 1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
