/*
 * Gives typed access to the four views of the privacy dialog layout: two action labels, a title
 * label and a WebView, each stored once in the constructor and never reassigned. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with R.layout.dialog_privacy, and
 * the bind overloads end in ViewDataBinding.bind. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking ones.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvDeny;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webview;

  public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvAgree, AppCompatTextView tvDeny, AppCompatTextView tvTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvDeny = tvDeny;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload below, which inflates with no parent, so the returned
    // root carries no layout params from a container and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout standalone, so the caller must place
    // binding.getRoot() itself.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
  }

  public static DialogPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_privacy, because the layout id decides
    // which binding class the library builds.
    return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
