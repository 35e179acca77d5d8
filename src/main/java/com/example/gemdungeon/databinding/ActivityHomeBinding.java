/*
 * Declares the typed handle for the home activity layout and exposes its navigation bar as a final
 * field that the subclass constructor sets once. Every static inflate and bind helper ends in the
 * library's inflateInternal or bind with the activity_home layout id. The shorter overloads only
 * supply the default binding component, and the deprecated ones take a component explicitly.
 */
package com.example.gemdungeon.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final com.example.gemdungeon.navigation.view.EasyNavigationBar navigationBar;

    @SuppressWarnings("deprecation")
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.example.gemdungeon.navigation.view.EasyNavigationBar navigationBar
        ) {
        // _localFieldCount tells the base class how many observable fields to track, and the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated root comes back unattached, and the layout params on its
        // XML root are not applied.
        return ViewDataBinding.<com.example.gemdungeon.databinding.ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<com.example.gemdungeon.databinding.ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from activity_home.
        return (com.example.gemdungeon.databinding.ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
