/*
 * Wraps the viewholder_none_anim layout, whose root must be a ConstraintLayout, holding two
 * ImageViews and a nested ConstraintLayout as public fields. inflate creates the view and passes
 * it to bind, which looks up imageView2, iv_none_anim and select_view in that order. If one is
 * absent, bind throws a NullPointerException naming the first missing id; otherwise it returns an
 * instance whose getRoot is the given root.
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

public final class ViewholderNoneAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivNoneAnim;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout selectView;

  /**
   * Only bind calls this, after checking that all three children exist.
   */
  private ViewholderNoneAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView ivNoneAnim,
      @NonNull ConstraintLayout selectView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivNoneAnim = ivNoneAnim;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNoneAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_* attributes are not applied and it is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNoneAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.viewholder_none_anim, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNoneAnimBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both imageView2 and select_view are
      // missing, the message names imageView2.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_none_anim;
      ImageView ivNoneAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivNoneAnim == null) {
        break missingId;
      }

      id = R.id.select_view;
      // The assignment checks the found view's type, so a select_view that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewholderNoneAnimBinding((ConstraintLayout) rootView, imageView2, ivNoneAnim,
          selectView);
    }
    // The resource name of the failing id becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
