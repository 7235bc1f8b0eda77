/*
 * Wraps the layout_keyboard_popup layout: a LinearLayout root with a platform KeyboardView and an
 * ImageView close. bind looks up the keyboard view first and then close. It returns a holder with
 * both set, or throws naming the first id it could not find.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class LayoutKeyboardPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named the same as its type, android.inputmethodservice.KeyboardView; in expressions inside
   * this class, the bare name KeyboardView means this field.
   */
  @NonNull
  public final KeyboardView KeyboardView;

  @NonNull
  public final ImageView close;

  private LayoutKeyboardPopupBinding(@NonNull LinearLayout rootView,
      @NonNull KeyboardView KeyboardView, @NonNull ImageView close) {
    this.rootView = rootView;
    this.KeyboardView = KeyboardView;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_keyboard_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Checks KeyboardView before close. If both are missing, the message names KeyboardView,
    // because the break happens before id is set to close.
    missingId: {
      id = R.id.KeyboardView;
      KeyboardView KeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (KeyboardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new LayoutKeyboardPopupBinding((LinearLayout) rootView, KeyboardView, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
