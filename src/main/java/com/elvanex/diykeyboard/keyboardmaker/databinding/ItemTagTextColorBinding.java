/*
 * Binds the item_tag_text_color layout, a FrameLayout root holding a ShapeableImageView and an
 * AppCompatImageView. bind resolves color and then select_view and throws naming the first one
 * absent; both inflate overloads route through it, so a returned binding always has both views.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ItemTagTextColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView color;

  @NonNull
  public final AppCompatImageView selectView;

  private ItemTagTextColorBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView color, @NonNull AppCompatImageView selectView) {
    this.rootView = rootView;
    this.color = color;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root its layout params while keeping the return
    // value the root, which bind needs.
    View root = inflater.inflate(R.layout.item_tag_text_color, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagTextColorBinding bind(@NonNull View rootView) {
    // Holds the id being checked; if color is missing the error names color, and select_view is
    // then never looked up.
    int id;
    missingId: {
      id = R.id.color;
      ShapeableImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.select_view;
      AppCompatImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ItemTagTextColorBinding((FrameLayout) rootView, color, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking select_view produces a message ending in id/select_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
