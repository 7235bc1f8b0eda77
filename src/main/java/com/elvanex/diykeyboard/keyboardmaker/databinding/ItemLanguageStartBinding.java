/*
 * Binds the item_language_start layout, whose LinearLayout root holds two image views, a
 * ConstraintLayout and a name text view. Either inflate overload hands the new root to bind, which
 * resolves icLang, iv_select_lang, layoutItem and txtName in that order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ItemLanguageStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLang;

  @NonNull
  public final ImageView ivSelectLang;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView txtName;

  private ItemLanguageStartBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLang,
      @NonNull ImageView ivSelectLang, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.icLang = icLang;
    this.ivSelectLang = ivSelectLang;
    this.layoutItem = layoutItem;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; attaching happens separately so that the
    // value passed to bind stays the layout root.
    View root = inflater.inflate(R.layout.item_language_start, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageStartBinding bind(@NonNull View rootView) {
    // The last id tried; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.icLang;
      // Returns null if no descendant of rootView carries this id, which sends control to the
      // throw below.
      ImageView icLang = ViewBindings.findChildViewById(rootView, id);
      if (icLang == null) {
        break missingId;
      }

      id = R.id.iv_select_lang;
      ImageView ivSelectLang = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLang == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemLanguageStartBinding((LinearLayout) rootView, icLang, ivSelectLang, layoutItem,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without txtName leaves id set to R.id.txtName, so the message ends in id/txtName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
