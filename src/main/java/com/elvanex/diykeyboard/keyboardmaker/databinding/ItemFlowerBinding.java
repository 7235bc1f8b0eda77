/*
 * Inflates or wraps the item_flower layout and exposes its card root, image view and text view as
 * typed fields. Both inflate overloads end in bind, which looks up each required child by id and
 * throws if one is absent, so a returned binding always has every field set.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ItemFlowerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivFlower;

  /**
   * Same object as the root, because bind casts the root view itself rather than searching for a
   * child.
   */
  @NonNull
  public final MaterialCardView mcvItemView;

  @NonNull
  public final TextView tvCharacter;

  private ItemFlowerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivFlower,
      @NonNull MaterialCardView mcvItemView, @NonNull TextView tvCharacter) {
    this.rootView = rootView;
    this.ivFlower = ivFlower;
    this.mcvItemView = mcvItemView;
    this.tvCharacter = tvCharacter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, and the call then returns the layout root; with attachToRoot true
    // it would return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.item_flower, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break out of the block reports the exact view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      // The root is the card, so it is cast rather than looked up; a root of another type throws
      // ClassCastException here, before tv_character is checked.
      MaterialCardView mcvItemView = (MaterialCardView) rootView;

      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      return new ItemFlowerBinding((MaterialCardView) rootView, ivFlower, mcvItemView, tvCharacter);
    }
    // getResourceName gives a package:id/entry string, so a missing tv_character yields a message
    // ending in id/tv_character.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
