/*
 * Binds the option_bow layout to typed references for its three required children: a
 * ConstraintLayout content area, a LinearLayout loading area and a RecyclerView. The root must be
 * a FrameLayout. A caller either inflates through inflate, which builds the tree and hands it to
 * bind, or calls bind on a tree it already holds. bind finds every child before the constructor
 * runs, so an instance exists only with all fields set, and each field is final.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class OptionBowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView rvOptionsBow;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been
   * null-checked by then.
   */
  private OptionBowBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutLoading,
      @NonNull RecyclerView rvOptionsBow) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.rvOptionsBow = rvOptionsBow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because inflating with attach true returns parent instead of the
    // new root, which bind could not use. The root is added to parent by hand instead, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.option_bow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.rv_options_bow;
      RecyclerView rvOptionsBow = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionsBow == null) {
        break missingId;
      }

      // The root cast runs only after all three children were found, and throws ClassCastException
      // if the root is not a FrameLayout.
      return new OptionBowBinding((FrameLayout) rootView, layoutContent, layoutLoading,
          rvOptionsBow);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns that integer into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
