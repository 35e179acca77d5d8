/*
 * Abstract binding for R.layout.fragment_develop. Besides an image, a placeholder view and a
 * RecyclerView, it carries one bindable variable of type DevelopViewModel. The model lives in
 * mViewModel: getViewModel reads it, and subclasses write it through setViewModel. Static
 * factories inflate the layout detached or under a parent, or wrap an existing root, and forward
 * the default DataBindingComponent when none is given.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gemdungeon.R;
import com.example.gemdungeon.ui.viewmodel.DevelopViewModel;

public abstract class FragmentDevelopBinding extends ViewDataBinding {

    @Bindable public DevelopViewModel mViewModel;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views are passed in the order image, placeholder, list, and each is stored once in its
     * final field.
     */
    public FragmentDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView, View placeholderView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
    }

    /**
     * Declared abstract so each concrete binding decides how a new view model reaches its views;
     * null is an accepted argument.
     */
    public abstract void setViewModel(@Nullable DevelopViewModel viewModel);

    @Nullable
    public DevelopViewModel getViewModel() {
        // Returns the last value stored, or null before any set.
        return mViewModel;
    }

    @NonNull
    public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root that the caller must
        // attach.
        return (FragmentDevelopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_develop, null,
                false, component);
    }

    @NonNull
    public static FragmentDevelopBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDevelopBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // attachToParent true adds the root to parent; false uses parent only for the layout
        // parameters.
        return (FragmentDevelopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_develop, parent,
                attachToParent, component);
    }

    public static FragmentDevelopBinding bindView(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDevelopBinding bind(@NonNull View root,
            @Nullable Object component) {
        // Wraps a root that is already inflated from fragment_develop instead of inflating a new
        // one, and the cast assumes that layout.
        return (FragmentDevelopBinding)bind(component, root, R.layout.fragment_develop);
    }
}
