/*
 * Inflates or wraps the fragment_space layout, a ConstraintLayout root with four plain SeekBar
 * controls, and keeps each as a final field. Both inflate overloads end in bind, which checks
 * every SeekBar in a fixed order and builds the holder only when all four are found.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class FragmentSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other three SeekBars, non-null once an instance exists, because bind refuses to
   * construct one with a missing child.
   */
  @NonNull
  public final SeekBar sbKbHeight;

  @NonNull
  public final SeekBar sbSpaceButton;

  @NonNull
  public final SeekBar sbSpaceRow;

  @NonNull
  public final SeekBar sbTextSize;

  private FragmentSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar sbKbHeight,
      @NonNull SeekBar sbSpaceButton, @NonNull SeekBar sbSpaceRow, @NonNull SeekBar sbTextSize) {
    this.rootView = rootView;
    this.sbKbHeight = sbKbHeight;
    this.sbSpaceButton = sbSpaceButton;
    this.sbSpaceRow = sbSpaceRow;
    this.sbTextSize = sbTextSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container type for the root's layout parameters, so the
    // caller provides them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching is done below so the parent can still shape the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_space, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id tracks the view being looked up; the order sb_kb_height, sb_space_button, sb_space_row,
      // sb_text_size decides which name is reported. If only sb_space_row and sb_text_size are
      // absent, the error names sb_space_row.
      id = R.id.sb_kb_height;
      SeekBar sbKbHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbKbHeight == null) {
        break missingId;
      }

      id = R.id.sb_space_button;
      SeekBar sbSpaceButton = ViewBindings.findChildViewById(rootView, id);
      if (sbSpaceButton == null) {
        break missingId;
      }

      id = R.id.sb_space_row;
      SeekBar sbSpaceRow = ViewBindings.findChildViewById(rootView, id);
      if (sbSpaceRow == null) {
        break missingId;
      }

      id = R.id.sb_text_size;
      SeekBar sbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSize == null) {
        break missingId;
      }

      // Runs after all four lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentSpaceBinding((ConstraintLayout) rootView, sbKbHeight, sbSpaceButton,
          sbSpaceRow, sbTextSize);
    }
    // Converts the id left by the failed lookup into its package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
