/*
 * Wraps the viewholder_native_mykeyboard layout, whose root must be a ConstraintLayout, and
 * exposes its FrameLayout child frNative. inflate creates the view and passes it to bind, which
 * either returns the binding or throws a NullPointerException naming fr_native when the child
 * cannot be found.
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

public final class ViewholderNativeMykeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNative;

  private ViewholderNativeMykeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frNative) {
    this.rootView = rootView;
    this.frNative = frNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNativeMykeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes go unresolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNativeMykeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root itself; the parent is used
    // only to build its layout params.
    View root = inflater.inflate(R.layout.viewholder_native_mykeyboard, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNativeMykeyboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // findChildViewById gives null when no descendant of rootView has this id, which leads to
      // the throw below.
      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ViewholderNativeMykeyboardBinding((ConstraintLayout) rootView, frNative);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
