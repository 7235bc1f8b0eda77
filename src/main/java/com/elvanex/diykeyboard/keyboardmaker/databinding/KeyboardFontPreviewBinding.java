/*
 * Wraps the keyboard_font_preview layout, whose root is itself a TextView, so the binding has no
 * child fields. The inflate overloads hand the inflated root to bind, which only checks it and
 * casts it.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class KeyboardFontPreviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KeyboardFontPreviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardFontPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardFontPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_font_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardFontPreviewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is this explicit null rejection, made despite
    // the annotation. The cast that follows throws ClassCastException if the root is not a
    // TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KeyboardFontPreviewBinding((TextView) rootView);
  }
}
