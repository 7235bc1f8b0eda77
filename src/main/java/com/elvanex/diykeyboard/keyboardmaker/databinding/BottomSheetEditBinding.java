/*
 * Wraps the bottom_sheet_edit layout, exposing only its LinearLayout root. No child views are
 * looked up. inflate creates the tree and passes it to bind, which rejects a null root and casts
 * it.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class BottomSheetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomSheetEditBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored, so the failure would
    // appear later when getRoot's result is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new BottomSheetEditBinding((LinearLayout) rootView);
  }
}
