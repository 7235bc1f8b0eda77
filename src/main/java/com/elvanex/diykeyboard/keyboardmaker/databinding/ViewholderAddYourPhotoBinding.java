/*
 * Inflates R.layout.viewholder_add_your_photo, or wraps a given view, and binds the root
 * ConstraintLayout plus one ImageView found by id beneath it. Construction goes only through bind,
 * which throws rather than return a binding with a missing view.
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

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewholderAddYourPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivYourPhoto;

  private ViewholderAddYourPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivYourPhoto) {
    this.rootView = rootView;
    this.ivYourPhoto = ivYourPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ViewholderAddYourPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAddYourPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below when asked, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.viewholder_add_your_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAddYourPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_your_photo;
      ImageView ivYourPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivYourPhoto == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind must be given the layout's root, not
      // a child or some other container.
      return new ViewholderAddYourPhotoBinding((ConstraintLayout) rootView, ivYourPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
