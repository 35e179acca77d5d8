/*
 * Holds typed references to the ten views of dialog_login: one AppCompatButton, three
 * AppCompatEditText, three AppCompatImageView and three AppCompatTextView. The concrete subclass
 * sets them once in the constructor. Callers get an instance from the static inflate overloads,
 * which create the layout, or from bind, which wraps a view already inflated from it. The shorter
 * overloads look up DataBindingUtil's default component and forward to the deprecated overloads
 * that take it explicitly.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLoginBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCode;
    /**
     * btnLogin is typed as an AppCompatTextView, so only text-view members are reachable through
     * this field without a cast.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView eye;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelect;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrivacy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView wx;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText pwd;

    /**
     * The parameters are positional. The subclass must pass the views in exactly this order,
     * ending with pwd after wx, or each field receives the wrong view.
     */
    public DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCode
        , androidx.appcompat.widget.AppCompatTextView btnLogin
        , androidx.appcompat.widget.AppCompatEditText edCode
        , androidx.appcompat.widget.AppCompatEditText edPhone
        , androidx.appcompat.widget.AppCompatImageView eye
        , androidx.appcompat.widget.AppCompatImageView ivSelect
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView tvPrivacy
        , androidx.appcompat.widget.AppCompatImageView wx
        , androidx.appcompat.widget.AppCompatEditText pwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCode = btnCode;
        this.btnLogin = btnLogin;
        this.edCode = edCode;
        this.edPhone = edPhone;
        this.eye = eye;
        this.ivSelect = ivSelect;
        this.title = title;
        this.tvPrivacy = tvPrivacy;
        this.wx = wx;
        this.pwd = pwd;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view tree wrapped in this
        // binding.
        return (DialogLoginBinding)ViewDataBinding.inflateInternal(inflater, com.example.gemdungeon.R.layout.dialog_login, null, false, component);
    }
    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters for the top view.
     */
    @NonNull
    public static DialogLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogLoginBinding)ViewDataBinding.inflateInternal(inflater, com.example.gemdungeon.R.layout.dialog_login, root, attachToRoot, component);
    }
    /**
     * The view must have been inflated from dialog_login, and the result is cast to
     * DialogLoginBinding.
     */
    public static DialogLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogLoginBinding)ViewDataBinding.bind(component, view, com.example.gemdungeon.R.layout.dialog_login);
    }
}
