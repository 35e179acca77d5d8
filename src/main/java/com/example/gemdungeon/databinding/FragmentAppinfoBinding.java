/*
 * Abstract binding for R.layout.fragment_appinfo that holds a single text view. Its static
 * factories inflate the layout or wrap an existing root. The variants without a component forward
 * to their deprecated overloads with the default DataBindingComponent, and those overloads call
 * ViewDataBinding.inflateInternal or bind and cast the result.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class FragmentAppinfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView appInfoText;

    public FragmentAppinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView appInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        // This is assigned only here, since the field is final.
        this.appInfoText = appInfoText;
    }

    @NonNull
    public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the root comes back detached and the caller must attach it.
        return (FragmentAppinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_appinfo, null,
                false, component);
    }

    @NonNull
    public static FragmentAppinfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppinfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // attachToParent true adds the root to parent; false uses parent only for the layout
        // parameters.
        return (FragmentAppinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_appinfo, parent,
                attachToParent, component);
    }

    public static FragmentAppinfoBinding bindView(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppinfoBinding bind(@NonNull View root,
            @Nullable Object component) {
        // Casts the binding for a root that is already inflated instead of inflating a new one.
        return (FragmentAppinfoBinding)bind(component, root, R.layout.fragment_appinfo);
    }
}
