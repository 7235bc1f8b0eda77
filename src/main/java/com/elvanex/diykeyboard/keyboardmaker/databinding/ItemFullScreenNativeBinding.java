/*
 * Wraps the item_full_screen_native layout, whose root is a FrameLayout, as a binding with no
 * child fields; both inflate overloads end in bind, which only null-checks and casts the root.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ItemFullScreenNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFullScreenNativeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullScreenNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullScreenNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still takes layout params from parent, and the
    // root rather than parent is what gets handed to bind.
    View root = inflater.inflate(R.layout.item_full_screen_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullScreenNativeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any FrameLayout root is accepted; another view type throws
    // ClassCastException.
    return new ItemFullScreenNativeBinding((FrameLayout) rootView);
  }
}
