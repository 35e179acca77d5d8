// The view binding of layout/view_title_bar_layout, in the form the view-binding compiler gives it.
package com.tornebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornebex.common.R;

/**
 * Typed handle on one inflated view_title_bar_layout: a LinearLayout root and seven views found by
 * id, none of them null once built.
 */
public final class ViewTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names come from the ids by dropping each underscore and capitalizing the letter after
   * it: titleBar_flTitleBar becomes titleBarFlTitleBar.
   */
  @NonNull
  public final FrameLayout titleBarFlTitleBar;

  @NonNull
  public final AppCompatImageView titleBarIvLeft;

  @NonNull
  public final AppCompatImageView titleBarIvRight;

  @NonNull
  public final AppCompatTextView titleBarTvRight;

  @NonNull
  public final AppCompatTextView titleBarTvTitle;

  @NonNull
  public final View viewLineBot;

  @NonNull
  public final View viewStatusBar;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private ViewTitleBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout titleBarFlTitleBar, @NonNull AppCompatImageView titleBarIvLeft,
      @NonNull AppCompatImageView titleBarIvRight, @NonNull AppCompatTextView titleBarTvRight,
      @NonNull AppCompatTextView titleBarTvTitle, @NonNull View viewLineBot,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.titleBarFlTitleBar = titleBarFlTitleBar;
    this.titleBarIvLeft = titleBarIvLeft;
    this.titleBarIvRight = titleBarIvRight;
    this.titleBarTvRight = titleBarTvRight;
    this.titleBarTvTitle = titleBarTvTitle;
    this.viewLineBot = viewLineBot;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout so that its own root is the result, attaches that root to parent only on
   * request, then binds it. A null parent is fine unless attachToParent is true.
   */
  @NonNull
  public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one lookup per id in field order and gives up at the first gap, throwing rather than
   * returning a binding with a hole in it.
   */
  @NonNull
  public static ViewTitleBarLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read which id
    // failed.
    int id;
    missingId: {
      id = R.id.titleBar_flTitleBar;
      // Only descendants of rootView are searched. A rootView that is not a ViewGroup finds
      // nothing and fails on this first id.
      FrameLayout titleBarFlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFlTitleBar == null) {
        break missingId;
      }

      id = R.id.titleBar_ivLeft;
      AppCompatImageView titleBarIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleBarIvLeft == null) {
        break missingId;
      }

      id = R.id.titleBar_ivRight;
      AppCompatImageView titleBarIvRight = ViewBindings.findChildViewById(rootView, id);
      if (titleBarIvRight == null) {
        break missingId;
      }

      id = R.id.titleBar_tvRight;
      AppCompatTextView titleBarTvRight = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTvRight == null) {
        break missingId;
      }

      id = R.id.titleBar_tvTitle;
      AppCompatTextView titleBarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTvTitle == null) {
        break missingId;
      }

      id = R.id.view_lineBot;
      View viewLineBot = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBot == null) {
        break missingId;
      }

      id = R.id.view_statusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the layout's root type, or this cast throws
      // ClassCastException.
      return new ViewTitleBarLayoutBinding((LinearLayout) rootView, titleBarFlTitleBar,
          titleBarIvLeft, titleBarIvRight, titleBarTvRight, titleBarTvTitle, viewLineBot,
          viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException names the resource, for example one ending in id/view_statusBar, so
    // it shows which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
