/*
 * Wraps the viewholder_native_theme layout, whose root must be a ConstraintLayout, and exposes its
 * FrameLayout child frTheme. Both inflate overloads end in bind, which builds the binding or
 * throws a NullPointerException naming fr_theme when that child is missing.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewholderNativeThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frTheme;

  private ViewholderNativeThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frTheme) {
    this.rootView = rootView;
    this.frTheme = frTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNativeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null leaves the root detached and without resolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNativeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot stays false, so the returned view is the
    // layout root bind expects.
    View root = inflater.inflate(R.layout.viewholder_native_theme, parent, false);
    // Needs a non-null parent when true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNativeThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Only one lookup, so a break here always reports fr_theme.
      id = R.id.fr_theme;
      FrameLayout frTheme = ViewBindings.findChildViewById(rootView, id);
      if (frTheme == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and throws ClassCastException if it is another type.
      return new ViewholderNativeThemeBinding((ConstraintLayout) rootView, frTheme);
    }
    // The thrown message uses the entry name of fr_theme rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
