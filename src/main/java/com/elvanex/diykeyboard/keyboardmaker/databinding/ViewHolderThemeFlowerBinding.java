/*
 * Inflates R.layout.view_holder_theme_flower, or wraps a given view, then looks up an ImageView, a
 * RelativeLayout and a TextView under the root by id. bind checks them in order and builds the
 * binding only when all three are found, so each public field is non-null once an instance exists.
 * The first missing one stops binding with an exception that names its id.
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

public final class ViewHolderThemeFlowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThemeThumb;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView tvName;

  private ViewHolderThemeFlowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThemeThumb, @NonNull RelativeLayout loadingView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivThemeThumb = ivThemeThumb;
    this.loadingView = loadingView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderThemeFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated with no container to supply its layout params, and
    // it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderThemeFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_theme_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderThemeFlowerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in field order, so if both the image and the text view are absent, the error
    // names iv_theme_thumb, the first id checked.
    missingId: {
      id = R.id.iv_theme_thumb;
      ImageView ivThemeThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeThumb == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a view of any other type
      // here fails with ClassCastException.
      return new ViewHolderThemeFlowerBinding((ConstraintLayout) rootView, ivThemeThumb,
          loadingView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
