/*
 * Binds the item_intro layout, a NestedScrollView root holding an image view and two text views.
 * The inflate calls end in bind, which resolves iv_intro, tv_messssage and tv_title in that order
 * and throws on the first one not found, naming its id, so a returned binding has all three set.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ItemIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView ivIntro;

  @NonNull
  public final TextView tvMessssage;

  @NonNull
  public final TextView tvTitle;

  private ItemIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView ivIntro, @NonNull TextView tvMessssage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.tvMessssage = tvMessssage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it supplies layout params; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw after the block names whichever view failed.
    int id;
    missingId: {
      id = R.id.iv_intro;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      ShapeableImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.tv_messssage;
      TextView tvMessssage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessssage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a NestedScrollView or this
      // cast throws ClassCastException.
      return new ItemIntroBinding((NestedScrollView) rootView, ivIntro, tvMessssage, tvTitle);
    }
    // A layout that lacks tv_title leaves id at R.id.tv_title, giving a message that ends in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
