/*
 * Wraps the dialog_next_time layout, which exposes a single view: the nextTime AppCompatTextView,
 * set once by the concrete subclass. The static inflate overloads build the layout, and bind wraps
 * a view already built from it. The short forms take DataBindingUtil's default component and
 * forward to the deprecated overloads that accept it.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNextTimeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nextTime;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields tracked.
     * DialogNextTimeBindingImpl passes 0.
     */
    public DialogNextTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView nextTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextTime = nextTime;
    }

    @NonNull
    public static DialogNextTimeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNextTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogNextTimeBinding)ViewDataBinding.inflateInternal(inflater, com.example.gemdungeon.R.layout.dialog_next_time, null, false, component);
    }
    @NonNull
    public static DialogNextTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNextTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. attachToRoot decides whether the inflated tree is added to root, or
        // whether root only supplies layout parameters.
        return (DialogNextTimeBinding)ViewDataBinding.inflateInternal(inflater, com.example.gemdungeon.R.layout.dialog_next_time, root, attachToRoot, component);
    }
    public static DialogNextTimeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNextTimeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout ID tells ViewDataBinding which binding to produce for the given view.
        return (DialogNextTimeBinding)ViewDataBinding.bind(component, view, com.example.gemdungeon.R.layout.dialog_next_time);
    }
}
