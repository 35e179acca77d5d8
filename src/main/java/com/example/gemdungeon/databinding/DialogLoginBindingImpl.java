/*
 * Wires the login dialog's views into DialogLoginBinding. A static table maps ten view IDs to
 * slots 1 to 10, and mapBindings fills an eleven-slot array from the inflated tree. The
 * constructor passes the ten views up in the superclass order and keeps slot 0 as the root
 * ConstraintLayout. Nothing is bound to data, so the remaining methods only keep a one-bit
 * pending-rebind flag.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public class DialogLoginBindingImpl extends DialogLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot number, not the ID name, decides which field each view lands in. For example,
        // loginy_pwd in slot 3 becomes pwd, and login_title in slot 1 becomes title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_title, 1);
        sViewsWithIds.put(R.id.login_edPhone, 2);
        sViewsWithIds.put(R.id.loginy_pwd, 3);
        sViewsWithIds.put(R.id.login_eye, 4);
        sViewsWithIds.put(R.id.login_edCode, 5);
        sViewsWithIds.put(R.id.login_btCode, 6);
        sViewsWithIds.put(R.id.login_btLogin, 7);
        sViewsWithIds.put(R.id.login_wx, 8);
        sViewsWithIds.put(R.id.login_ivSelect, 9);
        sViewsWithIds.put(R.id.login_tvPrivacy, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 for the root and 1 to 10 for the mapped views. A smaller count
        // would leave no room for login_tvPrivacy at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot numbers: btnCode takes slot 6,
        // btnLogin 7, edCode 5, edPhone 2, eye 4, ivSelect 9, title 1, tvPrivacy 10, wx 8 and pwd
        // 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // Any nonzero flag counts as pending. The lock keeps this read consistent with
                // writes made by invalidateAll and executeBindings on other threads.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
