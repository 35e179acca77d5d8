/*
 * Gives the activity_service layout a typed handle. The two public fields expose its views that
 * have ids, and the static methods either inflate the layout or attach to a view that already
 * holds it. The short overloads supply DataBindingUtil's default component and forward, so
 * inflation always ends in one of two inflateInternal calls and wrapping always ends in bind. Each
 * call passes R.layout.activity_service so the library can pick the concrete subclass for that
 * layout.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat serviceWeb;

  @NonNull
  public final View top;

  /**
   * Takes views that the subclass has already looked up, so no findViewById happens here;
   * _localFieldCount goes to the base class, which keeps that many observed-field slots.
   */
  public ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat serviceWeb, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceWeb = serviceWeb;
    this.top = top;
  }

  @NonNull
  public static ActivityServiceBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceBinding inflateViewWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponentAndAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes null as parent and false for attach, so the root comes back detached and the caller
    // must add it to a window or container itself.
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityServiceBinding inflateViewWithComponentAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, bindingComponent);
  }

  public static ActivityServiceBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_service.
    return (ActivityServiceBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_service);
  }
}
