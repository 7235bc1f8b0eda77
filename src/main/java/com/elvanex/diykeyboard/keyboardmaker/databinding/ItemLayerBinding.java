/*
 * Binds the item_layer layout: a ConstraintLayout root that is also exposed as flFlowerKeyboard,
 * plus two card views, an image view and a text view. bind looks up cv_move_to_prev,
 * cv_move_to_rew, iv_flower and tv_character in that order and throws naming the first one absent.
 * Both inflate overloads go through bind, so every field of a returned binding is set.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ItemLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMoveToPrev;

  @NonNull
  public final CardView cvMoveToRew;

  /**
   * Refers to the root itself, not a child; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout flFlowerKeyboard;

  @NonNull
  public final AppCompatImageView ivFlower;

  @NonNull
  public final TextView tvCharacter;

  private ItemLayerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMoveToPrev,
      @NonNull CardView cvMoveToRew, @NonNull ConstraintLayout flFlowerKeyboard,
      @NonNull AppCompatImageView ivFlower, @NonNull TextView tvCharacter) {
    this.rootView = rootView;
    this.cvMoveToPrev = cvMoveToPrev;
    this.cvMoveToRew = cvMoveToRew;
    this.flFlowerKeyboard = flFlowerKeyboard;
    this.ivFlower = ivFlower;
    this.tvCharacter = tvCharacter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, which bind must receive,
    // while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw after the block reports the missing view's id.
    int id;
    missingId: {
      id = R.id.cv_move_to_prev;
      CardView cvMoveToPrev = ViewBindings.findChildViewById(rootView, id);
      if (cvMoveToPrev == null) {
        break missingId;
      }

      id = R.id.cv_move_to_rew;
      CardView cvMoveToRew = ViewBindings.findChildViewById(rootView, id);
      if (cvMoveToRew == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no null check; a root of another
      // type throws ClassCastException here, after both card lookups have succeeded.
      ConstraintLayout flFlowerKeyboard = (ConstraintLayout) rootView;

      id = R.id.iv_flower;
      AppCompatImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      // rootView and flFlowerKeyboard receive the same object.
      return new ItemLayerBinding((ConstraintLayout) rootView, cvMoveToPrev, cvMoveToRew,
          flFlowerKeyboard, ivFlower, tvCharacter);
    }
    // If only iv_flower is missing, id holds R.id.iv_flower here and the message ends in
    // id/iv_flower.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
