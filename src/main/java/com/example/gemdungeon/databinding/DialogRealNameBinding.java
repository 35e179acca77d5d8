/*
 * Exposes the four views of the real-name dialog layout, two text views and two edit fields, as
 * final fields set once in the constructor. Inflation and binding go through static helpers that
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_real_name. They use the default binding component unless one is passed.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class DialogRealNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btLogin;

  @NonNull
  public final AppCompatEditText edCode;

  @NonNull
  public final AppCompatEditText edPhone;

  @NonNull
  public final AppCompatTextView title;

  public DialogRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btLogin, AppCompatEditText edCode, AppCompatEditText edPhone,
      AppCompatTextView title) {
    // The local field count tells the base class how many observable fields to watch; the concrete
    // subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.title = title;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRealNameBinding>inflateInternal(inflater, R.layout.dialog_real_name, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRealNameBinding>inflateInternal(inflater, R.layout.dialog_real_name, root, attachToRoot, component);
  }

  public static DialogRealNameBinding bind(@NonNull View view) {
    // Works only on a view inflated from dialog_real_name, and passes the default component to the
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRealNameBinding)bind(component, view, R.layout.dialog_real_name);
  }
}
