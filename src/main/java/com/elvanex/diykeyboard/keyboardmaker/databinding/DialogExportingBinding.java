/*
 * Wraps the dialog_exporting layout, whose LinearLayout root is the only view exposed: no child is
 * looked up, so bind succeeds for any LinearLayout root.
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

public final class DialogExportingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogExportingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.dialog_exporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportingBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is what makes a null rootView throw here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a LinearLayout.
    return new DialogExportingBinding((LinearLayout) rootView);
  }
}
