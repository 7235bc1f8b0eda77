/*
 * Binds the item_tag_background layout, a ConstraintLayout root holding one AppCompatImageView;
 * bind checks for avatar_tag_background and throws NullPointerException naming it when it is
 * missing, and both inflate overloads go through bind.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ItemTagBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarTagBackground;

  private ItemTagBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarTagBackground) {
    this.rootView = rootView;
    this.avatarTagBackground = avatarTagBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; parent, when present, only supplies the
    // layout params.
    View root = inflater.inflate(R.layout.item_tag_background, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_tag_background;
      // A view with this id but of a different class throws ClassCastException on assignment
      // instead of reaching the null check.
      AppCompatImageView avatarTagBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarTagBackground == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new ItemTagBackgroundBinding((ConstraintLayout) rootView, avatarTagBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resource entry name, here id/avatar_tag_background.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
