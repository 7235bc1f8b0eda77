/*
 * Binds the item_my_flower layout, a CardView root holding two image views and a tv_title of the
 * app's MovableText type. bind resolves iv_flower, iv_more and tv_title in turn and throws naming
 * the first one it cannot find, so a returned binding always carries all three.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;
import com.elvanex.diykeyboard.keyboardmaker.views.MovableText;

public final class ItemMyFlowerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final ImageView ivMore;

  /**
   * Looked up as MovableText, so a tv_title of another view class fails with ClassCastException
   * rather than with the missing-view message.
   */
  @NonNull
  public final MovableText tvTitle;

  private ItemMyFlowerBinding(@NonNull CardView rootView, @NonNull ImageView ivFlower,
      @NonNull ImageView ivMore, @NonNull MovableText tvTitle) {
    this.rootView = rootView;
    this.ivFlower = ivFlower;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_my_flower, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFlowerBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves this block with id naming that view.
    missingId: {
      id = R.id.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MovableText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a CardView.
      return new ItemMyFlowerBinding((CardView) rootView, ivFlower, ivMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
