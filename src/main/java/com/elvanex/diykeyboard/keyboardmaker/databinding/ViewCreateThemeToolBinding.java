/*
 * Inflates R.layout.view_create_theme_tool, or wraps a view that is already inflated, and exposes
 * its ConstraintLayout root and its single RecyclerView child as final fields. Both inflate
 * overloads end in bind, which is the only path to the private constructor. So every instance has
 * both references resolved, or no instance is created.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewCreateThemeToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvTool;

  private ViewCreateThemeToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvTool) {
    this.rootView = rootView;
    this.rcvTool = rcvTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateThemeToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateThemeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent is still handed over
    // so the root gets layout params from it. Attaching happens below, and only on request. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_create_theme_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateThemeToolBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rcv_tool;
      RecyclerView rcvTool = ViewBindings.findChildViewById(rootView, id);
      if (rcvTool == null) {
        break missingId;
      }

      return new ViewCreateThemeToolBinding((ConstraintLayout) rootView, rcvTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
