/*
 * Gives the activity_wheel layout a typed handle holding six views: two image views, a banner
 * container, the custom WheelSurfView and two text views. Static methods inflate the layout or
 * wrap a view already built from it. The overloads without a component argument add
 * DataBindingUtil's default component and forward. Every path therefore reaches inflateInternal or
 * bind with R.layout.activity_wheel, and the library returns the concrete subclass registered for
 * that layout.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;
import com.example.gemdungeon.ui.view.WheelSurfView;

public abstract class ActivityWheelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Typed as the app's own WheelSurfView, so the layout must declare that class for this id or the
   * subclass's cast fails at construction.
   */
  @NonNull
  public final WheelSurfView surfView;

  @NonNull
  public final AppCompatTextView lotteryNumText;

  @NonNull
  public final AppCompatTextView luckyTimeText;

  /**
   * The parameter order here fixes the order in which the subclass must pass its looked-up views;
   * it is unrelated to the id slot numbers.
   */
  public ActivityWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, FrameLayout bannerLayout, AppCompatImageView backgroundImage,
      WheelSurfView surfView, AppCompatTextView lotteryNumText, AppCompatTextView luckyTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bannerLayout = bannerLayout;
    this.backgroundImage = backgroundImage;
    this.surfView = surfView;
    this.lotteryNumText = lotteryNumText;
    this.luckyTimeText = luckyTimeText;
  }

  @NonNull
  public static ActivityWheelBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWheelBinding inflateViewWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params and the caller adds the view.
    return inflateViewWithComponentAndAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWheelBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityWheelBinding>inflateInternal(inflater, R.layout.activity_wheel, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityWheelBinding inflateViewWithComponentAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityWheelBinding>inflateInternal(inflater, R.layout.activity_wheel, root, attachToRoot, bindingComponent);
  }

  public static ActivityWheelBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWheelBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityWheelBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_wheel);
  }
}
