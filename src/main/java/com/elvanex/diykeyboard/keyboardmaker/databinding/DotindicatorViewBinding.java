/*
 * Binds the dotindicator_view layout, exposing its root ConstraintLayout and the rcv_dot
 * RecyclerView. inflate passes the inflated root to bind, which finds rcv_dot or throws a
 * NullPointerException naming it; no adapter or layout manager is set here.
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

public final class DotindicatorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvDot;

  /**
   * Private; bind is the only caller.
   */
  private DotindicatorViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvDot) {
    this.rootView = rootView;
    this.rcvDot = rcvDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotindicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotindicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root rather than parent, which bind needs; attaching is done
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dotindicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotindicatorViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcv_dot;
      RecyclerView rcvDot = ViewBindings.findChildViewById(rootView, id);
      if (rcvDot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new DotindicatorViewBinding((ConstraintLayout) rootView, rcvDot);
    }
    // Reached only when rcv_dot was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
