/*
 * Wraps the viewholder_your_photo layout, whose root must be a ConstraintLayout, and exposes five
 * children: two ImageViews, a ShapeableImageView, a RelativeLayout and a plain View. inflate
 * creates the view and passes it to bind, which looks up iv_clear, iv_select, iv_your_photo,
 * loading_view and select_bg in that order. A missing child stops binding with a
 * NullPointerException naming the first one absent; otherwise bind returns a binding whose fields
 * point into the given root.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewholderYourPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ShapeableImageView ivYourPhoto;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Declared only as View, so select_bg needs no particular widget class.
   */
  @NonNull
  public final View selectBg;

  /**
   * Reached only through bind, so all five children are known to be non-null.
   */
  private ViewholderYourPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivSelect,
      @NonNull ShapeableImageView ivYourPhoto, @NonNull RelativeLayout loadingView,
      @NonNull View selectBg) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivSelect = ivSelect;
    this.ivYourPhoto = ivYourPhoto;
    this.loadingView = loadingView;
    this.selectBg = selectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderYourPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and its layout_* attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderYourPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false resolves layout params yet returns the
    // layout root itself.
    View root = inflater.inflate(R.layout.viewholder_your_photo, parent, false);
    // With this set, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderYourPhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Ids are checked in sequence, so if iv_clear and iv_select exist but iv_your_photo and
      // select_bg do not, id is R.id.iv_your_photo at the break.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_your_photo;
      // The typed assignment checks the class, so an iv_your_photo view that is not a
      // ShapeableImageView throws ClassCastException.
      ShapeableImageView ivYourPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivYourPhoto == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Must be a RelativeLayout, or this assignment throws ClassCastException.
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.select_bg;
      View selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ViewholderYourPhotoBinding((ConstraintLayout) rootView, ivClear, ivSelect,
          ivYourPhoto, loadingView, selectBg);
    }
    // Converts the failing id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
