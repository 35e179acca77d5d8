/*
 * Holds typed references to the views of the activity_code layout and offers static ways to
 * inflate that layout or bind to a view that is already inflated, all through ViewDataBinding. The
 * short overloads fill in DataBindingUtil's default component and hand off to the deprecated ones,
 * which supply R.layout.activity_code.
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
import com.example.gemdungeon.ui.view.VerifyEditText;

public abstract class ActivityCodeBinding extends ViewDataBinding {
  /**
   * Every view field is final, set once by the constructor and marked NonNull.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final VerifyEditText code;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPhone;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; ActivityCodeBindingImpl passes 0 because
   * this layout observes no fields.
   */
  public ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, VerifyEditText code, ImageView ivBack, View top, TextView tvCountDown,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.code = code;
    this.ivBack = ivBack;
    this.top = top;
    this.tvCountDown = tvCountDown;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  @Deprecated
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, null, false, component);
  }

  public static ActivityCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an activity_code layout.
    return (ActivityCodeBinding)bind(component, view, R.layout.activity_code);
  }
}
