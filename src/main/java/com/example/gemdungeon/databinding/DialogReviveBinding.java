/*
 * Holds references to the five views of the revive dialog layout (two buttons, an image, a plain
 * View named line1 and a title text), which the constructor assigns once. The static inflate
 * overloads resolve to ViewDataBinding.inflateInternal with R.layout.dialog_revive, and the bind
 * overloads resolve to ViewDataBinding.bind. The default binding component is added when none is
 * supplied.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class DialogReviveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnWatch;

  @NonNull
  public final ImageView ivRevive;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvTitle;

  public DialogReviveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnWatch, ImageView ivRevive, View line1, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnWatch = btnWatch;
    this.ivRevive = ivRevive;
    this.line1 = line1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogReviveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReviveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReviveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogReviveBinding>inflateInternal(inflater, R.layout.dialog_revive, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogReviveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReviveBinding>inflateInternal(inflater, R.layout.dialog_revive, root, attachToRoot, component);
  }

  public static DialogReviveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReviveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the library's result means the view must have been inflated from dialog_revive.
    return (DialogReviveBinding)bind(component, view, R.layout.dialog_revive);
  }
}
