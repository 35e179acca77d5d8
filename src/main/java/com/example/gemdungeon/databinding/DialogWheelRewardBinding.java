/*
 * Exposes the three views of the wheel-reward dialog layout, two image views and a reward text, as
 * final fields assigned once in the constructor. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_wheel_reward, and the bind overloads end in
 * ViewDataBinding.bind. The concrete binding object therefore comes from the data binding library
 * for that layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class DialogWheelRewardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPointer;

  @NonNull
  public final AppCompatImageView ivWheel;

  @NonNull
  public final AppCompatTextView tvReward;

  public DialogWheelRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPointer, AppCompatImageView ivWheel, AppCompatTextView tvReward) {
    // The base constructor records the binding component, the root view and the number of
    // observable local fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPointer = ivPointer;
    this.ivWheel = ivWheel;
    this.tvReward = tvReward;
  }

  @NonNull
  public static DialogWheelRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWheelRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWheelRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWheelRewardBinding>inflateInternal(inflater, R.layout.dialog_wheel_reward, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogWheelRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWheelRewardBinding>inflateInternal(inflater, R.layout.dialog_wheel_reward, root, attachToRoot, component);
  }

  public static DialogWheelRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWheelRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from dialog_wheel_reward.
    return (DialogWheelRewardBinding)bind(component, view, R.layout.dialog_wheel_reward);
  }
}
