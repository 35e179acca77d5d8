/*
 * Gives the dialog_confirm layout a typed handle: title, content, cancel and confirm text views
 * plus a plain View. Static methods inflate the layout or wrap an existing view of it. The
 * overloads without a component argument add DataBindingUtil's default component and forward, so
 * every path reaches inflateInternal or bind with R.layout.dialog_confirm, and the library returns
 * the matching subclass.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView ensureText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Stores the views in the order cancel, content, ensure, title, bottomLine, and the subclass
   * must pass them in that order.
   */
  public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelText, AppCompatTextView contentText, AppCompatTextView ensureText,
      AppCompatTextView titleText, View bottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.ensureText = ensureText;
    this.titleText = titleText;
    this.bottomLine = bottomLine;
  }

  @NonNull
  public static DialogConfirmBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmBinding inflateViewWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot pass through unchanged to the
    // inflater.
    return inflateViewWithComponentAndAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflateViewWithComponentAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, bindingComponent);
  }

  public static DialogConfirmBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from dialog_confirm for the cast to hold.
    return (DialogConfirmBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_confirm);
  }
}
