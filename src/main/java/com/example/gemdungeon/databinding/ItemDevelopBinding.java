/*
 * Exposes the title and state text views of the develop list item as final fields and offers
 * static inflate and bind entry points for R.layout.item_develop. No variables are declared, so a
 * binding is just these two view references. The short inflate and bind overloads fill in the
 * default component and forward to the longer ones. Those pass the layout id to the library.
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

public abstract class ItemDevelopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Both fields are final and assigned only here, from the views the subclass has mapped.
   */
  public ItemDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvState, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; attachToParent true also adds the root to that
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here with the item_develop layout id.
    return ViewDataBinding.<ItemDevelopBinding>inflateInternal(inflater, R.layout.item_develop, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevelopBinding>inflateInternal(inflater, R.layout.item_develop, null, false, component);
  }

  public static ItemDevelopBinding bind(@NonNull View view) {
    // For a view already inflated from item_develop; supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDevelopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_develop.
    return (ItemDevelopBinding)bind(component, view, R.layout.item_develop);
  }
}
