/*
 * Inflates or wraps the fragment_key layout and keeps typed references to its eleven required
 * children under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and builds the holder only when every lookup succeeds. The
 * references are final and set once in the private constructor, so the views a caller reads are
 * the ones found when bind ran.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;
import com.elvanex.diykeyboard.keyboardmaker.views.customseekbar.MySeekBar;

public final class FragmentKeyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, so callers add or
   * remove the whole layout through this one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final RecyclerView rcvKeyColor;

  @NonNull
  public final RecyclerView rcvNonKey;

  @NonNull
  public final MySeekBar sbCornerRadius;

  @NonNull
  public final MySeekBar sbOpacityKey;

  @NonNull
  public final TextView tvBoderKey;

  @NonNull
  public final TextView tvBorderNon;

  @NonNull
  public final TextView tvFillKey;

  @NonNull
  public final TextView tvFillNon;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rcvColor, @NonNull RecyclerView rcvKeyColor,
      @NonNull RecyclerView rcvNonKey, @NonNull MySeekBar sbCornerRadius,
      @NonNull MySeekBar sbOpacityKey, @NonNull TextView tvBoderKey, @NonNull TextView tvBorderNon,
      @NonNull TextView tvFillKey, @NonNull TextView tvFillNon) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.rcvColor = rcvColor;
    this.rcvKeyColor = rcvKeyColor;
    this.rcvNonKey = rcvNonKey;
    this.sbCornerRadius = sbCornerRadius;
    this.sbOpacityKey = sbOpacityKey;
    this.tvBoderKey = tvBoderKey;
    this.tvBorderNon = tvBorderNon;
    this.tvFillKey = tvFillKey;
    this.tvFillNon = tvFillNon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than plain View, so callers need no cast to use
    // layout features of the root.
    return rootView;
  }

  @NonNull
  public static FragmentKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater has no container to build the root's
    // layout parameters from; the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; the parent is still given so
    // its type can produce layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_key, parent, false);
    // Attaching needs a non-null parent; true with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The id is set before each lookup so that, when a view is absent and the block is left, id
      // still names that view for the message below. Lookups run in this order, so only the first
      // missing view is reported: if both rcv_color and tv_fill_non are absent, the error names
      // rcv_color.
      id = R.id.linearLayout;
      // Searches the root's descendants for the id; a null result means the inflated layout has no
      // such child.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rcv_color;
      RecyclerView rcvColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.rcv_key_color;
      RecyclerView rcvKeyColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvKeyColor == null) {
        break missingId;
      }

      id = R.id.rcv_non_key;
      RecyclerView rcvNonKey = ViewBindings.findChildViewById(rootView, id);
      if (rcvNonKey == null) {
        break missingId;
      }

      id = R.id.sb_corner_radius;
      MySeekBar sbCornerRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbCornerRadius == null) {
        break missingId;
      }

      id = R.id.sb_opacity_key;
      MySeekBar sbOpacityKey = ViewBindings.findChildViewById(rootView, id);
      if (sbOpacityKey == null) {
        break missingId;
      }

      id = R.id.tv_boder_key;
      TextView tvBoderKey = ViewBindings.findChildViewById(rootView, id);
      if (tvBoderKey == null) {
        break missingId;
      }

      id = R.id.tv_border_non;
      TextView tvBorderNon = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderNon == null) {
        break missingId;
      }

      id = R.id.tv_fill_key;
      TextView tvFillKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFillKey == null) {
        break missingId;
      }

      id = R.id.tv_fill_non;
      TextView tvFillNon = ViewBindings.findChildViewById(rootView, id);
      if (tvFillNon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast requires the layout's root
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentKeyBinding((ConstraintLayout) rootView, linearLayout, linearLayout2,
          rcvColor, rcvKeyColor, rcvNonKey, sbCornerRadius, sbOpacityKey, tvBoderKey, tvBorderNon,
          tvFillKey, tvFillNon);
    }
    // Turns the numeric id into its full resource name, in the package:type/name form, so the
    // exception names the child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
