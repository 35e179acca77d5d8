/*
 * Exposes the views of the registration layout as final fields, holds a bindable view model slot,
 * and offers static inflate and bind entry points. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_register. Both bind overloads resolve an existing view against that same
 * layout. The view fields are filled once in the constructor; after that only mViewModel changes,
 * through the abstract setViewModel.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;
import com.example.gemdungeon.ui.viewmodel.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final Button getCode;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeAgain;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Written by setViewModel in the subclass and read back unchanged by getViewModel, so it stays
   * null until a view model is set.
   */
  @Bindable
  public RegisterViewModel mViewModel;

  /**
   * The view arguments come in a fixed order, and the fields are final and never reassigned. A
   * subclass must therefore pass each view already cast from its own binding slot.
   */
  public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etPwd, EditText etPwdAgain, Button getCode, ImageView ivDel,
      ImageView ivEye, ImageView ivEyeAgain, ImageView ivPrivacy, LinearLayout llPrivacy,
      TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.getCode = getCode;
    this.ivDel = ivDel;
    this.ivEye = ivEye;
    this.ivEyeAgain = ivEyeAgain;
    this.ivPrivacy = ivPrivacy;
    this.llPrivacy = llPrivacy;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Implementations both store the model and schedule a rebind; assigning the public mViewModel
   * field directly would skip the rebind.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root take layout params from it; with attachToParent true the
    // root is also added to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path reaches the layout id here; a non-default component changes which binding
    // adapters the binding uses.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_register; supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_register.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
