/*
 * Declares the views of the login layout that callers reach directly, plus a LoginViewModel
 * variable, and gives static factories that inflate fragment_login or wrap an already inflated
 * view. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_login, and the default DataBindingComponent fills in when none is passed.
 * FragmentLoginBindingImpl provides setViewModel, which stores the model in mViewModel and
 * schedules a rebind; getViewModel reads that field back.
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
import com.example.gemdungeon.ui.viewmodel.LoginViewModel;

/**
 * Binding for the login screen layout; the view fields are assigned once in the constructor and
 * the view model is bound through setViewModel.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPwd;

  /**
   * Null until setViewModel runs; executeBindings in the subclass reads it on every pass, and a
   * null model leaves ivDel hidden.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * The caller passes views it has already found in the inflated layout; _localFieldCount is how
   * many observables the subclass can watch, 1 for the login implementation.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, ImageView ivDel, ImageView ivEye, ImageView ivPrivacy,
      LinearLayout llPrivacy, EditText passwordEdit, EditText phoneEdit, TextView tvCode,
      TextView tvPrivacy, TextView tvPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ivDel = ivDel;
    this.ivEye = ivEye;
    this.ivPrivacy = ivPrivacy;
    this.llPrivacy = llPrivacy;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.tvCode = tvCode;
    this.tvPrivacy = tvPrivacy;
    this.tvPwd = tvPwd;
  }

  /**
   * Takes null as well; the subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * No parent is given, so the returned root is not attached to any container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type argument only fixes the return type of the shared inflation helper.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * The view must be the root of a fragment_login layout for the cast in the overload below to
   * succeed.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
