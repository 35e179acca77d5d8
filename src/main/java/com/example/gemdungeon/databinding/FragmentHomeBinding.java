/*
 * Declares the typed handle for the fragment_home layout: three child views, assigned once in the
 * constructor, plus static factories. The convenience overloads supply DataBindingUtil's default
 * component and forward to the component-taking overloads. Those pass R.layout.fragment_home to
 * ViewDataBinding.inflateInternal or bind. The library then builds the concrete subclass, which
 * looks the views up by id and passes them in field order, banner first, even though banner sits
 * in the highest slot.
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
 * Abstract binding for fragment_home exposing the background image, the join button and the banner
 * container; it declares no variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Slot 3; a FrameLayout, so any content shown in it is added by the caller.
     */
    @NonNull
    public final android.widget.FrameLayout banner;
    /**
     * Slot 2, found under the id btn_join; no listener is set here.
     */
    @NonNull
    public final android.widget.Button btnJoin;
    /**
     * Slot 1, found under the id iv_bg, so the field name does not follow the id.
     */
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * Parameter order is banner, btnJoin, imageView, the reverse of their slot numbers; the
     * subclass casts slots 3, 2 and 1 to match.
     */
    @SuppressWarnings("deprecation")
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout banner
        , android.widget.Button btnJoin
        , android.widget.ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnJoin = btnJoin;
        this.imageView = imageView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent true the root is added to the given parent; the binding is returned
        // in both cases.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not applied and the view stays
        // detached.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // root supplies layout params, and it is also the parent when attachToParent is true.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.FragmentHomeBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_home for the cast to succeed.
        return (com.example.gemdungeon.databinding.FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
