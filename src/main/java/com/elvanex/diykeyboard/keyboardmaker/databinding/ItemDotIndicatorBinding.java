/*
 * Inflates or wraps the item_dot_indicator layout, a ConstraintLayout root with two ImageViews,
 * and keeps both as final fields. Each inflate overload ends in bind, which checks both children
 * and builds the holder only when both exist.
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

public final class ItemDotIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrentDot;

  @NonNull
  public final ImageView ivDot;

  private ItemDotIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurrentDot, @NonNull ImageView ivDot) {
    this.rootView = rootView;
    this.ivCurrentDot = ivCurrentDot;
    this.ivDot = ivDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, matching the cast in bind, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemDotIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the root's layout parameters to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dot_indicator, parent, false);
    // The inflater never attaches; this branch does, and needs a non-null parent when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDotIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // iv_current_dot is looked up before iv_dot, so if both are absent only iv_current_dot is
      // reported.
      id = R.id.iv_current_dot;
      ImageView ivCurrentDot = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentDot == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemDotIndicatorBinding((ConstraintLayout) rootView, ivCurrentDot, ivDot);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
