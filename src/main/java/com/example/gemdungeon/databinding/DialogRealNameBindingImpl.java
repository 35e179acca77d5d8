/*
 * Concrete real-name dialog binding that collects its views through mapBindings into a five-slot
 * array and passes them to the parent. It keeps a dirty-flag word guarded by the instance lock.
 * The constructor ends with invalidateAll, so a first pass is always scheduled. Because the layout
 * binds no variables, that pass only clears the flags.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public class DialogRealNameBindingImpl extends DialogRealNameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.realName_title, 1);
        sViewsWithIds.put(R.id.realName_edPhone, 2);
        sViewsWithIds.put(R.id.realName_edCode, 3);
        sViewsWithIds.put(R.id.realName_btLogin, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    public DialogRealNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root and indices 1 to 4 for the ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogRealNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btLogin comes from slot 4 and title from slot 1, matching realName_btLogin and
        // realName_title above, while the parent expects btLogin first.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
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
        // Reads under the same lock that invalidateAll and executeBindings use. Any nonzero value,
        // such as the initial -1 or the 1 set by invalidateAll, means a pass is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
