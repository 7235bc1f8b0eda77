/*
 * Inflates or wraps the fragment_my_flower layout, a ConstraintLayout root with an ImageView and a
 * RecyclerView, and exposes both as final fields. Each inflate overload ends in bind, which builds
 * the holder only when both children are present.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class FragmentMyFlowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rcvMyFlower;

  private FragmentMyFlowerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rcvMyFlower) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rcvMyFlower = rcvMyFlower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so the caller sets
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the parent is only used to
    // shape the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_flower, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFlowerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so the failure path reports the view that was absent;
      // iv_empty is tried first, then rcv_my_flower.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_my_flower;
      RecyclerView rcvMyFlower = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyFlower == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentMyFlowerBinding((ConstraintLayout) rootView, ivEmpty, rcvMyFlower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the missing child's resource name,
    // not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
