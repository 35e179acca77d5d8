/*
 * Holds a typed reference to the single FragmentContainerView in the activity_game layout, and
 * offers static ways to inflate that layout or bind to an already inflated view. The short
 * overloads add DataBindingUtil's default component, and the deprecated ones pass
 * R.layout.activity_game to ViewDataBinding.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.example.gemdungeon.R;

public abstract class ActivityGameBinding extends ViewDataBinding {
  /**
   * The only view exposed, final and set by the constructor.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A true attachToRoot adds the inflated layout to root; false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must add the returned root view.
   */
  @NonNull
  @Deprecated
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, null, false, component);
  }

  public static ActivityGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires view to be the root of an activity_game layout.
   */
  @Deprecated
  public static ActivityGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameBinding)bind(component, view, R.layout.activity_game);
  }
}
