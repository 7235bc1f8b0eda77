/*
 * Inflates R.layout.viewholder_color_bg, or wraps a given view, and resolves an ImageView, a
 * ShapeableImageView and a plain View beneath its ConstraintLayout root. bind checks the three ids
 * in order and builds the binding only when all are present, so the public fields are never null
 * on a live instance.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewholderColorBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as ShapeableImageView rather than ImageView, so the layout must declare that class under
   * iv_your_photo for the lookup's cast to succeed.
   */
  @NonNull
  public final ShapeableImageView ivYourPhoto;

  @NonNull
  public final View selectBg;

  private ViewholderColorBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ShapeableImageView ivYourPhoto, @NonNull View selectBg) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivYourPhoto = ivYourPhoto;
    this.selectBg = selectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderColorBgBinding inflate(@NonNull LayoutInflater inflater) {
    // In this single-argument form there is no parent, so the root is neither attached nor given
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderColorBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent for layout params but not attached. Attachment follows
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_color_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderColorBgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_your_photo;
      ShapeableImageView ivYourPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivYourPhoto == null) {
        break missingId;
      }

      id = R.id.select_bg;
      // Looked up as a bare View, so any view class under select_bg is accepted; only its absence
      // stops binding.
      View selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      return new ViewholderColorBgBinding((ConstraintLayout) rootView, ivSelect, ivYourPhoto,
          selectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
