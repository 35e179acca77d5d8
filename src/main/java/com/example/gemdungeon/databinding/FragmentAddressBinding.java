/*
 * Abstract binding for R.layout.fragment_address. It holds final references to an add text view, a
 * back image, a group view, a RecyclerView, a title and a top view, each set once in the
 * constructor. Static factories either inflate the layout, detached or under a parent, or wrap a
 * root that is already inflated. Each variant that takes no component forwards to its deprecated
 * overload with the default DataBindingComponent, which calls ViewDataBinding.inflateInternal or
 * bind and casts the result.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gemdungeon.R;

public abstract class FragmentAddressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView addButton;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final View addressGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topView;

    /**
     * Callers must pass the views in this fixed order, because two View parameters of the same
     * type would compile if swapped. _localFieldCount goes straight to ViewDataBinding.
     */
    public FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView addButton, AppCompatImageView backButton, View addressGroup,
        RecyclerView recyclerView, TextView titleText, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.backButton = backButton;
        this.addressGroup = addressGroup;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.topView = topView;
    }

    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root, so the caller must add
        // getRoot() to a hierarchy itself.
        return (FragmentAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address, null,
                false, component);
    }

    @NonNull
    public static FragmentAddressBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddressBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // the layout parameters.
        return (FragmentAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address, parent,
                attachToParent, component);
    }

    public static FragmentAddressBinding bindView(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddressBinding bind(@NonNull View root,
            @Nullable Object component) {
        // Wraps a view that was already inflated from fragment_address instead of inflating a new
        // one, and the cast assumes root came from that layout.
        return (FragmentAddressBinding)bind(component, root, R.layout.fragment_address);
    }
}
