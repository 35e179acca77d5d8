/*
 * Gives the dialog_gift layout a typed handle with two buttons, an image view, a text view and a
 * content view typed as a plain View. The static methods inflate the layout or wrap a view built
 * from it. Overloads without a component argument add DataBindingUtil's default component and
 * forward, so every path ends in inflateInternal or bind with R.layout.dialog_gift. The library
 * then chooses the concrete subclass for that layout.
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

public abstract class DialogGiftBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as View, so callers that need a layout-specific type must cast it.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final TextView messageText;

  /**
   * Only assigns the five views; the subclass that looks them up decides which view goes into each
   * parameter.
   */
  public DialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView imageView, View contentView,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.contentView = contentView;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogGiftBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGiftBinding inflateViewWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller still has to add
    // the returned root.
    return inflateViewWithComponentAndAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiftBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogGiftBinding>inflateInternal(inflater, R.layout.dialog_gift, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogGiftBinding inflateViewWithComponentAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogGiftBinding>inflateInternal(inflater, R.layout.dialog_gift, root, attachToRoot, bindingComponent);
  }

  public static DialogGiftBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Requires a view inflated from dialog_gift for the cast to succeed.
    return (DialogGiftBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_gift);
  }
}
