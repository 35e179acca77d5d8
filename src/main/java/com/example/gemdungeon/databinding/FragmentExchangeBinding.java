package com.example.gemdungeon.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

/**
 * Abstract binding for fragment_exchange; no caller reads a view from it, so it exposes none, and
 * it declares no variables.
 */
public abstract class FragmentExchangeBinding extends ViewDataBinding {

    @SuppressWarnings("deprecation")
    public FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.FragmentExchangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.FragmentExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_exchange for the cast to succeed.
        return (com.example.gemdungeon.databinding.FragmentExchangeBinding)bind(component, view, R.layout.fragment_exchange);
    }
}
