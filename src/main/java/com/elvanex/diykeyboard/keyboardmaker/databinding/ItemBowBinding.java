/*
 * Inflates or wraps the item_bow layout, a ConstraintLayout root that must contain an
 * AppCompatImageView with id avatar_bow, and holds that view as a final field. Both inflate
 * overloads go through bind, which throws if the view is absent.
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

public final class ItemBowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarBow;

  private ItemBowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarBow) {
    this.rootView = rootView;
    this.avatarBow = avatarBow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout parameters are left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bow, parent, false);
    // Attaches only when asked; true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The only required child; if it is absent, id still names avatar_bow for the message below.
      id = R.id.avatar_bow;
      AppCompatImageView avatarBow = ViewBindings.findChildViewById(rootView, id);
      if (avatarBow == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemBowBinding((ConstraintLayout) rootView, avatarBow);
    }
    // Turns the id into its full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
