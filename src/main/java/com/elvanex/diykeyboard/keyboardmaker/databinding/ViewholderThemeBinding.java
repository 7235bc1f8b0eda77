/*
 * Wraps the viewholder_theme layout, whose root must be a ConstraintLayout, and exposes three
 * children: an ImageView, a RelativeLayout and a TextView. inflate produces the view and hands it
 * to bind, which looks up iv_theme_thumb, loading_view and tv_download in that order. A missing
 * child stops binding with a NullPointerException naming it; when all three are found, bind wraps
 * them with the root.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewholderThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThemeThumb;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView tvDownload;

  /**
   * Called from bind only, after each of the three lookups has succeeded.
   */
  private ViewholderThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThemeThumb, @NonNull RelativeLayout loadingView,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.ivThemeThumb = ivThemeThumb;
    this.loadingView = loadingView;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_* attributes stay unresolved and it is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, while parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.viewholder_theme, parent, false);
    // A null parent with this flag set makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderThemeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // If iv_theme_thumb is found but loading_view is not, id is R.id.loading_view at the break
      // and that name appears in the message.
      id = R.id.iv_theme_thumb;
      ImageView ivThemeThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeThumb == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The found view must be a RelativeLayout, or the assignment throws ClassCastException.
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ViewholderThemeBinding((ConstraintLayout) rootView, ivThemeThumb, loadingView,
          tvDownload);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
