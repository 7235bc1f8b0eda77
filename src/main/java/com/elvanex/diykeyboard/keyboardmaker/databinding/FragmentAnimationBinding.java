/*
 * Binds the fragment_animation layout to its root ConstraintLayout and the rcv_anim RecyclerView.
 * Both inflate overloads end in bind, which finds rcv_anim under the root or throws a
 * NullPointerException naming the id; the binding itself configures nothing on the list.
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

public final class FragmentAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvAnim;

  /**
   * Private so that rcvAnim is always a view bind has found.
   */
  private FragmentAnimationBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvAnim) {
    this.rootView = rootView;
    this.rcvAnim = rcvAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params suited to parent but returns the
    // inflated root, which is what bind wraps.
    View root = inflater.inflate(R.layout.fragment_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcv_anim;
      RecyclerView rcvAnim = ViewBindings.findChildViewById(rootView, id);
      if (rcvAnim == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentAnimationBinding((ConstraintLayout) rootView, rcvAnim);
    }
    // id is R.id.rcv_anim here, the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
