/*
 * Wraps the viewholder_suggest_photo layout, whose root must be a ConstraintLayout, and exposes
 * four children: an ImageView, a ShapeableImageView, a ProgressBar and a plain View. inflate
 * creates the view and passes it to bind, which checks iv_select, iv_your_photo, pb_bg and
 * select_bg in that order. The first one not found ends the search with a NullPointerException
 * naming it; when all four exist, bind builds the binding around the given root.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewholderSuggestPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ShapeableImageView ivYourPhoto;

  @NonNull
  public final ProgressBar pbBg;

  /**
   * Typed only as View, so any widget with the select_bg id is accepted without a type check.
   */
  @NonNull
  public final View selectBg;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private ViewholderSuggestPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ShapeableImageView ivYourPhoto,
      @NonNull ProgressBar pbBg, @NonNull View selectBg) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivYourPhoto = ivYourPhoto;
    this.pbBg = pbBg;
    this.selectBg = selectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSuggestPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSuggestPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent resolves layout params; attachToRoot false keeps the return value
    // the layout root.
    View root = inflater.inflate(R.layout.viewholder_suggest_photo, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSuggestPhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order matters for reporting: if iv_select exists but both pb_bg and select_bg are
      // missing, the message names pb_bg.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_your_photo;
      // Each typed assignment checks the found view's class, so an iv_your_photo that is not a
      // ShapeableImageView throws ClassCastException.
      ShapeableImageView ivYourPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivYourPhoto == null) {
        break missingId;
      }

      id = R.id.pb_bg;
      ProgressBar pbBg = ViewBindings.findChildViewById(rootView, id);
      if (pbBg == null) {
        break missingId;
      }

      id = R.id.select_bg;
      View selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewholderSuggestPhotoBinding((ConstraintLayout) rootView, ivSelect, ivYourPhoto,
          pbBg, selectBg);
    }
    // getResourceName supplies the readable id name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
