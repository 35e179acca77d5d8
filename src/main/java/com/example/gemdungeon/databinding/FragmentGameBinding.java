/*
 * Declares the typed handle for the fragment_game layout: a single field, the root
 * LinearLayoutCompat, into which callers add their own content, plus static factories. The
 * convenience overloads supply DataBindingUtil's default component and forward to the
 * component-taking overloads. Those pass R.layout.fragment_game to ViewDataBinding.inflateInternal
 * or bind. The library then builds the concrete subclass, which passes the root in as rootLayout.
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
 * Abstract binding for fragment_game exposing its root, the container the web game is added to;
 * it declares no variables.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {

    /**
     * The same view as the binding's root, not a child; views added to it become part of the
     * fragment's tree.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    /**
     * Stores the root as a typed field; the subclass passes 0 local fields because nothing is
     * observed.
     */
    @SuppressWarnings("deprecation")
    public FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent true the root is added to the given parent; the binding is returned
        // in both cases.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not applied and the view stays
        // detached.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // root supplies layout params, and it is also the parent when attachToParent is true.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.FragmentGameBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_game for the cast to succeed.
        return (com.example.gemdungeon.databinding.FragmentGameBinding)bind(component, view, R.layout.fragment_game);
    }
}
