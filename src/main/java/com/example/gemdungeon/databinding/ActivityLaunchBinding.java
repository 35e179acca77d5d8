/*
 * Declares the typed handle for the launch screen layout. It holds the ad container, a text view
 * and two image views as final fields that the constructor sets once. Views are only exposed and
 * not bound to data. The inflate and bind helpers all use the activity_launch layout id, and the
 * shorter overloads supply the default binding component.
 */
package com.example.gemdungeon.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class ActivityLaunchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout launchAdContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addictedText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bgImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView launchYear;

    @SuppressWarnings("deprecation")
    public ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout launchAdContainer
        , androidx.appcompat.widget.AppCompatTextView addictedText
        , androidx.appcompat.widget.AppCompatImageView bgImage
        , androidx.appcompat.widget.AppCompatImageView launchYear
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.launchAdContainer = launchAdContainer;
        this.addictedText = addictedText;
        this.bgImage = bgImage;
        this.launchYear = launchYear;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent. The caller must pass getRoot() to setContentView or add it to
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With a null root, attachToParent has no effect and the layout params on the layout's own
        // root are dropped.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.ActivityLaunchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<com.example.gemdungeon.databinding.ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.ActivityLaunchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Every inflate path ends here or in the variant with no parent, so a change of layout id
        // belongs only in these two calls.
        return ViewDataBinding.<com.example.gemdungeon.databinding.ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.ActivityLaunchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns a binding for a view that is already inflated. The cast assumes the tree was
        // built from activity_launch.
        return (com.example.gemdungeon.databinding.ActivityLaunchBinding)bind(component, view, R.layout.activity_launch);
    }
}
