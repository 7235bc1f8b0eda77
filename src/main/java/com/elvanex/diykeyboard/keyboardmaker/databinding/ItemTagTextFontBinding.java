/*
 * Wraps the item_tag_text_font layout in typed fields: a ConstraintLayout root holding the
 * FrameLayout fl_font and the TextView tv_pv_font. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order, then either builds the holder or throws naming the first
 * id it could not find. A caller therefore gets every field set or an exception, never a partly
 * filled binding.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ItemTagTextFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFont;

  @NonNull
  public final TextView tvPvFont;

  private ItemTagTextFontBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flFont,
      @NonNull TextView tvPvFont) {
    this.rootView = rootView;
    this.flFont = flFont;
    this.tvPvFont = tvPvFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; attaching is done by hand below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tag_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagTextFontBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.fl_font;
      FrameLayout flFont = ViewBindings.findChildViewById(rootView, id);
      if (flFont == null) {
        break missingId;
      }

      id = R.id.tv_pv_font;
      TextView tvPvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvPvFont == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemTagTextFontBinding((ConstraintLayout) rootView, flFont, tvPvFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
