/*
 * Inflates R.layout.viewholder_font, or wraps a given view, and binds a plain View, an ImageView
 * and a TextView found by id below its ConstraintLayout root. Both inflate overloads funnel into
 * bind. bind checks font_divider, iv_select and tv_font in that order and throws on the first one
 * missing.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewholderFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a bare View, so its layout class does not matter to the binding.
   */
  @NonNull
  public final View fontDivider;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFont;

  private ViewholderFontBinding(@NonNull ConstraintLayout rootView, @NonNull View fontDivider,
      @NonNull ImageView ivSelect, @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.fontDivider = fontDivider;
    this.ivSelect = ivSelect;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens below when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.viewholder_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFontBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.font_divider;
      View fontDivider = ViewBindings.findChildViewById(rootView, id);
      if (fontDivider == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_font;
      // Unlike font_divider, this id must resolve to a TextView. A view of another class here
      // fails the assignment with ClassCastException, not with the missing-view error.
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      return new ViewholderFontBinding((ConstraintLayout) rootView, fontDivider, ivSelect, tvFont);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
