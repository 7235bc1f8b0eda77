/*
 * Inflates or wraps the fragment_my_keyboard layout, whose ConstraintLayout root must contain a
 * RecyclerView with id rcv_theme_created, and holds that list as a final field. Both inflate
 * overloads go through bind, which throws if the list is missing.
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

public final class FragmentMyKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvThemeCreated;

  private FragmentMyKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvThemeCreated) {
    this.rootView = rootView;
    this.rcvThemeCreated = rcvThemeCreated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving layout parameters for the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_keyboard, parent, false);
    // Adds the root manually only when asked; true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyKeyboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The single required child; if it is absent, id still holds rcv_theme_created for the error
      // message below.
      id = R.id.rcv_theme_created;
      RecyclerView rcvThemeCreated = ViewBindings.findChildViewById(rootView, id);
      if (rcvThemeCreated == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new FragmentMyKeyboardBinding((ConstraintLayout) rootView, rcvThemeCreated);
    }
    // Resolves the id to its full resource name so the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
