/*
 * Builds the password-login binding from an inflated root. mapBindings fills an 11-slot array,
 * with the ConstraintLayout root in slot 0 and the views registered in sViewsWithIds in slots 1 to
 * 10, and the second constructor passes them to the parent. One dirty-flag word records whether a
 * rebind is pending. Since the layout has no variables, executing bindings only resets that word.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public class DialogPwdloginBindingImpl extends DialogPwdloginBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers follow the order below, one per view id. mapBindings is told there are 11
        // slots because the root takes slot 0.
        sViewsWithIds.put(R.id.login_pwd_title, 1);
        sViewsWithIds.put(R.id.login_pwd_edPhone, 2);
        sViewsWithIds.put(R.id.login_pwd, 3);
        sViewsWithIds.put(R.id.login_forget, 4);
        sViewsWithIds.put(R.id.login_eye, 5);
        sViewsWithIds.put(R.id.login_pwd_btLogin, 6);
        sViewsWithIds.put(R.id.login_pwd_btRegister, 7);
        sViewsWithIds.put(R.id.login_pwd_wx, 8);
        sViewsWithIds.put(R.id.login_pwd_ivSelect, 9);
        sViewsWithIds.put(R.id.login_pwd_tvPrivacy, 10);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    public DialogPwdloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DialogPwdloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot whose id matches the parent parameter: for example, loginEye is
        // slot 5 from login_eye and loginPwdEdPhone is slot 2 from login_pwd_edPhone. A wrong
        // index casts the wrong view, or throws ClassCastException when the types differ.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting bit 0 marks the single binding group as dirty. requestRebind then
                // schedules executeBindings, which resets the word to 0.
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
        // Reached only when the word is 0, that is, after executeBindings has run and nothing has
        // invalidated the binding since.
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
