/*
 * Holds typed references to the ten views of the password-login dialog layout: two editable
 * fields, three image views and five text views, all assigned once in the constructor. Inflation
 * goes through the static inflate overloads, which all end in ViewDataBinding.inflateInternal with
 * R.layout.dialog_pwdlogin. The bind overloads wrap a view already inflated from that layout. The
 * overloads without a component pick up DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated component-taking ones.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class DialogPwdloginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loginEye;

  @NonNull
  public final AppCompatTextView loginForget;

  @NonNull
  public final AppCompatEditText loginPwd;

  @NonNull
  public final AppCompatTextView loginPwdBtLogin;

  @NonNull
  public final AppCompatTextView loginPwdBtRegister;

  @NonNull
  public final AppCompatEditText loginPwdEdPhone;

  @NonNull
  public final AppCompatImageView loginPwdIvSelect;

  @NonNull
  public final AppCompatTextView loginPwdTitle;

  @NonNull
  public final AppCompatTextView loginPwdTvPrivacy;

  @NonNull
  public final AppCompatImageView loginPwdWx;

  /**
   * Parameters come in alphabetical order of field name rather than screen order, so a subclass
   * must pass each view in exactly this position. Swapping two views of the same type still
   * compiles but wires the wrong view.
   */
  public DialogPwdloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loginEye, AppCompatTextView loginForget, AppCompatEditText loginPwd,
      AppCompatTextView loginPwdBtLogin, AppCompatTextView loginPwdBtRegister,
      AppCompatEditText loginPwdEdPhone, AppCompatImageView loginPwdIvSelect,
      AppCompatTextView loginPwdTitle, AppCompatTextView loginPwdTvPrivacy,
      AppCompatImageView loginPwdWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginEye = loginEye;
    this.loginForget = loginForget;
    this.loginPwd = loginPwd;
    this.loginPwdBtLogin = loginPwdBtLogin;
    this.loginPwdBtRegister = loginPwdBtRegister;
    this.loginPwdEdPhone = loginPwdEdPhone;
    this.loginPwdIvSelect = loginPwdIvSelect;
    this.loginPwdTitle = loginPwdTitle;
    this.loginPwdTvPrivacy = loginPwdTvPrivacy;
    this.loginPwdWx = loginPwdWx;
  }

  @NonNull
  public static DialogPwdloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPwdloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once. With false, root only
    // supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPwdloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the caller must add the returned root to a window or container.
    return ViewDataBinding.<DialogPwdloginBinding>inflateInternal(inflater, R.layout.dialog_pwdlogin, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogPwdloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPwdloginBinding>inflateInternal(inflater, R.layout.dialog_pwdlogin, root, attachToRoot, component);
  }

  public static DialogPwdloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPwdloginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from dialog_pwdlogin.
    return (DialogPwdloginBinding)bind(component, view, R.layout.dialog_pwdlogin);
  }
}
