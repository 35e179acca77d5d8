// The view binding of layout/view_strip_card, in the form the view-binding compiler gives it.
package com.tornebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornebex.common.R;

/**
 * Typed handle on one inflated view_strip_card: a FrameLayout root and nine views found by id,
 * none of them null once built.
 */
public final class ViewStripCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is named after its view's id, with the underscore dropped and the next letter
   * raised: stripCard_ivDesc becomes stripCardIvDesc and view_botLine becomes viewBotLine.
   */
  @NonNull
  public final AppCompatImageView stripCardIvDesc;

  @NonNull
  public final AppCompatImageView stripCardIvDot;

  @NonNull
  public final AppCompatImageView stripCardIvLeft;

  @NonNull
  public final AppCompatImageView stripCardIvRight;

  @NonNull
  public final AppCompatTextView stripCardTvDesc;

  @NonNull
  public final AppCompatTextView stripCardTvTitle;

  @NonNull
  public final View stripCardViewDesc;

  @NonNull
  public final View viewBotLine;

  @NonNull
  public final View viewTopLine;

  /**
   * Private, so an instance can only come from bind, which checks every view before calling this.
   */
  private ViewStripCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView stripCardIvDesc, @NonNull AppCompatImageView stripCardIvDot,
      @NonNull AppCompatImageView stripCardIvLeft, @NonNull AppCompatImageView stripCardIvRight,
      @NonNull AppCompatTextView stripCardTvDesc, @NonNull AppCompatTextView stripCardTvTitle,
      @NonNull View stripCardViewDesc, @NonNull View viewBotLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.stripCardIvDesc = stripCardIvDesc;
    this.stripCardIvDot = stripCardIvDot;
    this.stripCardIvLeft = stripCardIvLeft;
    this.stripCardIvRight = stripCardIvRight;
    this.stripCardTvDesc = stripCardTvDesc;
    this.stripCardTvTitle = stripCardTvTitle;
    this.stripCardViewDesc = stripCardViewDesc;
    this.viewBotLine = viewBotLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, so the call returns the layout's root rather than the
   * parent. It adds that root by hand when asked and then binds it; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ViewStripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent still lets the root take layout params that suit it, even when the root
    // is not attached.
    View root = inflater.inflate(R.layout.view_strip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in the declared order and stops at the first one missing, so at most one
   * error is reported per call.
   */
  @NonNull
  public static ViewStripCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit by break; only a complete set
    // reaches the return inside it.
    missingId: {
      id = R.id.stripCard_ivDesc;
      // findChildViewById searches the views below rootView, not rootView itself.
      AppCompatImageView stripCardIvDesc = ViewBindings.findChildViewById(rootView, id);
      if (stripCardIvDesc == null) {
        break missingId;
      }

      id = R.id.stripCard_ivDot;
      AppCompatImageView stripCardIvDot = ViewBindings.findChildViewById(rootView, id);
      if (stripCardIvDot == null) {
        break missingId;
      }

      id = R.id.stripCard_ivLeft;
      AppCompatImageView stripCardIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (stripCardIvLeft == null) {
        break missingId;
      }

      id = R.id.stripCard_ivRight;
      AppCompatImageView stripCardIvRight = ViewBindings.findChildViewById(rootView, id);
      if (stripCardIvRight == null) {
        break missingId;
      }

      id = R.id.stripCard_tvDesc;
      AppCompatTextView stripCardTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (stripCardTvDesc == null) {
        break missingId;
      }

      id = R.id.stripCard_tvTitle;
      AppCompatTextView stripCardTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stripCardTvTitle == null) {
        break missingId;
      }

      id = R.id.stripCard_viewDesc;
      View stripCardViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (stripCardViewDesc == null) {
        break missingId;
      }

      id = R.id.view_botLine;
      View viewBotLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBotLine == null) {
        break missingId;
      }

      id = R.id.view_topLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; any other root throws ClassCastException.
      return new ViewStripCardBinding((FrameLayout) rootView, stripCardIvDesc, stripCardIvDot,
          stripCardIvLeft, stripCardIvRight, stripCardTvDesc, stripCardTvTitle, stripCardViewDesc,
          viewBotLine, viewTopLine);
    }
    // id still holds the last id tried, which is the missing one, so the message names the absent
    // view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
