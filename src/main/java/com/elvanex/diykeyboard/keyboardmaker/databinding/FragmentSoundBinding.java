/*
 * Inflates or wraps the fragment_sound layout, a ConstraintLayout root holding a RecyclerView and
 * a TextView, and keeps both as final fields. Each inflate overload ends in bind, which looks both
 * children up by id and builds the holder only if both exist.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class FragmentSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvSound;

  @NonNull
  public final TextView textView14;

  private FragmentSoundBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvSound,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.rcvSound = rcvSound;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout parameters are left for the
    // caller to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sound, parent, false);
    // The inflater never attaches; this branch adds the root itself, and needs a non-null parent
    // when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // rcv_sound is looked up before textView14, so if both are absent only rcv_sound is named in
      // the error.
      id = R.id.rcv_sound;
      RecyclerView rcvSound = ViewBindings.findChildViewById(rootView, id);
      if (rcvSound == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Reached once both children are found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentSoundBinding((ConstraintLayout) rootView, rcvSound, textView14);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
