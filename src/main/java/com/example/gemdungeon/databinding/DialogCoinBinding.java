/*
 * Gives the dialog_coin layout a typed handle: a FrameLayout container and three text views for
 * content, confirm and title. The static methods inflate that layout or wrap a view built from it.
 * Overloads without a component argument add DataBindingUtil's default component and forward. Each
 * path therefore ends in inflateInternal or bind with R.layout.dialog_coin, which returns the
 * subclass registered for that layout.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class DialogCoinBinding extends ViewDataBinding {
  /**
   * A FrameLayout, so callers can add a child view into it at run time.
   */
  @NonNull
  public final FrameLayout nativeLayout;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView ensureText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only stores references; the subclass decides which looked-up view goes into each parameter.
   */
  public DialogCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeLayout, AppCompatTextView contentText, AppCompatTextView ensureText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeLayout = nativeLayout;
    this.contentText = contentText;
    this.ensureText = ensureText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogCoinBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCoinBinding inflateViewWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponentAndAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCoinBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with a null parent means the root's layout params from the XML are not applied
    // until the view is placed in a container.
    return ViewDataBinding.<DialogCoinBinding>inflateInternal(inflater, R.layout.dialog_coin, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogCoinBinding inflateViewWithComponentAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogCoinBinding>inflateInternal(inflater, R.layout.dialog_coin, root, attachToRoot, bindingComponent);
  }

  public static DialogCoinBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCoinBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Needs a view that came from dialog_coin, because the cast to DialogCoinBinding relies on it.
    return (DialogCoinBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_coin);
  }
}
