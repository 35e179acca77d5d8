/*
 * Declares the typed handle for the register screen layout and holds its background image, tab
 * strip and ViewPager2 as final fields. No data is bound here. The static inflate and bind helpers
 * use the activity_register layout id. The shorter overloads fill in the default binding
 * component, and the deprecated ones accept a component explicitly.
 */
package com.example.gemdungeon.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView bgImage;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * Exposed alongside the tab strip so callers can link the two. The binding itself connects
     * nothing.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @SuppressWarnings("deprecation")
    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bgImage
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes the default component to the deprecated overload, which calls inflateInternal
        // with a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<com.example.gemdungeon.databinding.ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Both overloads that take a parent end here. root and attachToParent follow the
        // LayoutInflater rules.
        return ViewDataBinding.<com.example.gemdungeon.databinding.ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from activity_register.
        return (com.example.gemdungeon.databinding.ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
