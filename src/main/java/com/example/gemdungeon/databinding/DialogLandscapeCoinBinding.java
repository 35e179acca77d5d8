/*
 * Exposes the five views of the dialog_landscape_coin layout as public final fields and offers
 * static factories that return this type. The inflate overloads build the layout, and bind wraps a
 * view that was already inflated from it. The concrete subclass fills the fields through the
 * constructor. The two-argument inflate, the three-argument inflate and the one-argument bind each
 * fetch DataBindingUtil's default component and delegate to the deprecated overload that takes it
 * explicitly.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLandscapeCoinBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView  tvContent;
    @NonNull
    public final android.widget.TextView tvEnsure;
    @NonNull
    public final android.widget.TextView  tvTitle;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks. The views are stored exactly as passed, so argument order must match the field list.
     */
    public DialogLandscapeCoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View line1
        , android.widget.TextView tvCancel
        , android.widget.TextView  tvContent
        , android.widget.TextView tvEnsure
        , android.widget.TextView  tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line1 = line1;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvEnsure = tvEnsure;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogLandscapeCoinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogLandscapeCoinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached view tree. The cast holds only
        // if the layout resolves to a binding of this type.
        return (DialogLandscapeCoinBinding)ViewDataBinding.inflateInternal(inflater, com.example.gemdungeon.R.layout.dialog_landscape_coin, null, false, component);
    }
    @NonNull
    public static DialogLandscapeCoinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogLandscapeCoinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogLandscapeCoinBinding)ViewDataBinding.inflateInternal(inflater, com.example.gemdungeon.R.layout.dialog_landscape_coin, root, attachToRoot, component);
    }
    /**
     * Works on a view already inflated from dialog_landscape_coin. The layout ID is passed so
     * ViewDataBinding can create the matching binding for that view.
     */
    public static DialogLandscapeCoinBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLandscapeCoinBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogLandscapeCoinBinding)ViewDataBinding.bind(component, view, com.example.gemdungeon.R.layout.dialog_landscape_coin);
    }
}
