/*
 * Declares the typed handle for the fragment_error layout: two text views that the caller fills in
 * after inflating, plus static factories. The convenience inflate overloads and the one-argument
 * bind supply DataBindingUtil's default component. They forward to the component-taking overloads,
 * which hand R.layout.fragment_error to ViewDataBinding.inflateInternal or bind. The library then
 * builds the concrete subclass, which looks the views up and passes them into the constructor.
 */
package com.example.gemdungeon.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

/**
 * Abstract binding for fragment_error exposing the name and description texts; it declares no
 * variables.
 */
public abstract class FragmentErrorBinding extends ViewDataBinding {

    /**
     * Description text, assigned once in the constructor; the binding itself never writes text
     * into it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorTvDes;
    /**
     * Name text; the concrete subclass takes it from binding slot 1 and the description from slot
     * 2.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorTvName;

    /**
     * Only stores what the subclass hands over; _localFieldCount goes to the superclass as the
     * number of observable fields to watch, and the subclass passes 0.
     */
    @SuppressWarnings("deprecation")
    public FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView errorTvDes
        , androidx.appcompat.widget.AppCompatTextView errorTvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTvDes = errorTvDes;
        this.errorTvName = errorTvName;
    }

    @NonNull
    public static FragmentErrorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may
        // be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent true the inflated root is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not applied and the view stays
        // detached.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentErrorBinding>inflateInternal(inflater, R.layout.fragment_error, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentErrorBinding>inflateInternal(inflater, R.layout.fragment_error, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.FragmentErrorBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.FragmentErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_error for the cast to succeed.
        return (com.example.gemdungeon.databinding.FragmentErrorBinding)bind(component, view, R.layout.fragment_error);
    }
}
