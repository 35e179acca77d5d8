/*
 * Declares the typed handle for the fragment_item layout: a RecyclerView and a text view, assigned
 * once in the constructor, plus static factories. The convenience overloads supply
 * DataBindingUtil's default component and forward to the component-taking overloads. Those pass
 * R.layout.fragment_item to ViewDataBinding.inflateInternal or bind. The library then builds the
 * concrete subclass, which looks both views up by id and passes them in. No adapter or visibility
 * is set here.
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
 * Abstract binding for fragment_item exposing the list and its empty text; it declares no
 * variables.
 */
public abstract class FragmentItemBinding extends ViewDataBinding {

    /**
     * Slot 2, found under the id tv_empty; the binding never shows or hides it, so switching
     * between it and the list is left to the caller.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    /**
     * Slot 1; no adapter or layout manager is attached by the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameter order is emptyText then recyclerView, the reverse of their slots, so the subclass
     * casts slot 2 before slot 1.
     */
    @SuppressWarnings("deprecation")
    public FragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView emptyText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent true the root is added to the given parent; the binding is returned
        // in both cases.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not applied and the view stays
        // detached.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentItemBinding>inflateInternal(inflater, R.layout.fragment_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // root supplies layout params, and it is also the parent when attachToParent is true.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentItemBinding>inflateInternal(inflater, R.layout.fragment_item, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.FragmentItemBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.FragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_item for the cast to succeed.
        return (com.example.gemdungeon.databinding.FragmentItemBinding)bind(component, view, R.layout.fragment_item);
    }
}
