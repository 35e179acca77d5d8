/*
 * Supplies the concrete binding for activity_wheel. The convenience constructor has the library
 * walk the inflated tree into a seven-slot array, with slot 0 holding the ConstraintLayout root
 * and slots 1 to 6 holding the views listed in sViewsWithIds. The array constructor then casts
 * each slot into the base fields. No variables or observed fields exist, so mDirtyFlags only
 * records whether a rebind is pending, and executeBindings just clears it.
 */
package com.example.gemdungeon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public class ActivityWheelBindingImpl extends ActivityWheelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers here are what the constructor indexes by: wheel_bg lands in slot 1 and
        // becomes backgroundImage, and wheel_back lands in slot 2 and becomes backButton.
        sViewsWithIds.put(R.id.wheel_bg, 1);
        sViewsWithIds.put(R.id.wheel_back, 2);
        sViewsWithIds.put(R.id.wheel_surf, 3);
        sViewsWithIds.put(R.id.wheel_tvLotteryNum, 4);
        sViewsWithIds.put(R.id.wheel_tvLuckyTime, 5);
        sViewsWithIds.put(R.id.wheel_banner, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is slot 0 for the root plus the six ids above; adding an id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, so slot 2 comes first and slot 6
        // (wheel_banner) comes second.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.example.gemdungeon.ui.view.WheelSurfView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the dirty flag is set and a rebind requested only after all fields
        // are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
