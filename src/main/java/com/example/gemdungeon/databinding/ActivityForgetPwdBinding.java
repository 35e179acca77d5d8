/*
 * Holds typed references to the views of the activity_forget_pwd layout: two password EditTexts,
 * each with an eye ImageView, a modify button, a back image and a top view. Its static inflate and
 * bind overloads either supply DataBindingUtil's default component or accept one, and all of them
 * reach ViewDataBinding with R.layout.activity_forget_pwd.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor.
   */
  @NonNull
  public final Button btnModify;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeAgain;

  @NonNull
  public final View top;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; ActivityForgetPwdBindingImpl passes 0
   * because the layout observes no fields.
   */
  public ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnModify, EditText etPwd, EditText etPwdAgain, ImageView ivBack, ImageView ivEye,
      ImageView ivEyeAgain, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModify = btnModify;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.ivEyeAgain = ivEyeAgain;
    this.top = top;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so the caller must place the returned root view.
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view is the root of an activity_forget_pwd layout.
   */
  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
