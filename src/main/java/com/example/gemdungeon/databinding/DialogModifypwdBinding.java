/*
 * Gives typed access to the six views of the dialog_modifypwd layout: one AppCompatButton, one
 * AppCompatTextView, three AppCompatEditText and one AppCompatImageView. The concrete subclass
 * assigns them once through the constructor. Instances come from the static inflate overloads,
 * which build the layout, or from bind, which wraps a view already built from it. The shorter
 * overloads fetch DataBindingUtil's default component and delegate to the deprecated ones that
 * take it as a parameter.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogModifypwdBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnPwd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView eye;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText newPwd;

    /**
     * Views are stored exactly as passed, so the subclass must supply them in this order, with
     * newPwd last after eye.
     */
    public DialogModifypwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCode
        , androidx.appcompat.widget.AppCompatTextView btnPwd
        , androidx.appcompat.widget.AppCompatEditText edCode
        , androidx.appcompat.widget.AppCompatEditText edPhone
        , androidx.appcompat.widget.AppCompatImageView eye
        , androidx.appcompat.widget.AppCompatEditText newPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCode = btnCode;
        this.btnPwd = btnPwd;
        this.edCode = edCode;
        this.edPhone = edPhone;
        this.eye = eye;
        this.newPwd = newPwd;
    }

    @NonNull
    public static DialogModifypwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogModifypwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached tree, and the caller must attach
        // it wherever it is shown.
        return (DialogModifypwdBinding)ViewDataBinding.inflateInternal(inflater, com.example.gemdungeon.R.layout.dialog_modifypwd, null, false, component);
    }
    @NonNull
    public static DialogModifypwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogModifypwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout parameters for
        // the top view.
        return (DialogModifypwdBinding)ViewDataBinding.inflateInternal(inflater, com.example.gemdungeon.R.layout.dialog_modifypwd, root, attachToRoot, component);
    }
    public static DialogModifypwdBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogModifypwdBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Creates or finds the binding for a view inflated from dialog_modifypwd. The cast assumes
        // that layout resolves to this binding type.
        return (DialogModifypwdBinding)ViewDataBinding.bind(component, view, com.example.gemdungeon.R.layout.dialog_modifypwd);
    }
}
