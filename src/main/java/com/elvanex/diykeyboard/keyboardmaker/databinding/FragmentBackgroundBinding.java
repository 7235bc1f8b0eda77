/*
 * Binds the fragment_background layout, whose root is a NestedScrollView, to eleven child views:
 * two TextViews, two LinearLayouts, four RecyclerViews and three SeekBars. Each inflate overload
 * inflates the layout and passes its root to bind, which resolves the children in alphabetical id
 * order and builds the binding only if all are present. The first id not found ends the search
 * with a NullPointerException naming it. No listener, adapter or SeekBar range is set by this
 * class.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class FragmentBackgroundBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnFixedBg;

  @NonNull
  public final TextView btnShuffleBg;

  @NonNull
  public final LinearLayout fixedBg;

  @NonNull
  public final RecyclerView rcvColorBg;

  @NonNull
  public final RecyclerView rcvPhotoShuffle;

  @NonNull
  public final RecyclerView rcvSuggest;

  @NonNull
  public final RecyclerView rcvYourPhoto;

  @NonNull
  public final SeekBar sbDarkness;

  @NonNull
  public final SeekBar sbOpacity;

  @NonNull
  public final SeekBar sbShuffleRepeat;

  @NonNull
  public final LinearLayout shuffleBg;

  /**
   * Private; bind calls it only after all eleven lookups succeed, so no field is null.
   */
  private FragmentBackgroundBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnFixedBg, @NonNull TextView btnShuffleBg, @NonNull LinearLayout fixedBg, @NonNull RecyclerView rcvColorBg, @NonNull RecyclerView rcvPhotoShuffle, @NonNull RecyclerView rcvSuggest, @NonNull RecyclerView rcvYourPhoto, @NonNull SeekBar sbDarkness, @NonNull SeekBar sbOpacity, @NonNull SeekBar sbShuffleRepeat, @NonNull LinearLayout shuffleBg) {
    this.rootView = rootView;
    this.btnFixedBg = btnFixedBg;
    this.btnShuffleBg = btnShuffleBg;
    this.fixedBg = fixedBg;
    this.rcvColorBg = rcvColorBg;
    this.rcvPhotoShuffle = rcvPhotoShuffle;
    this.rcvSuggest = rcvSuggest;
    this.rcvYourPhoto = rcvYourPhoto;
    this.sbDarkness = sbDarkness;
    this.sbOpacity = sbOpacity;
    this.sbShuffleRepeat = sbShuffleRepeat;
    this.shuffleBg = shuffleBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the NestedScrollView itself rather than parent, which bind casts;
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_background, parent, false);
    // If attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in id order: with both buttons found but fixed_bg and shuffle_bg missing, the
      // error names fixed_bg, checked third, and never reaches shuffle_bg.
      id = R.id.btn_fixed_bg;
      TextView btnFixedBg = ViewBindings.findChildViewById(rootView, id);
      if (btnFixedBg == null) {
        break missingId;
      }

      id = R.id.btn_shuffle_bg;
      TextView btnShuffleBg = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffleBg == null) {
        break missingId;
      }

      id = R.id.fixed_bg;
      LinearLayout fixedBg = ViewBindings.findChildViewById(rootView, id);
      if (fixedBg == null) {
        break missingId;
      }

      id = R.id.rcv_color_bg;
      RecyclerView rcvColorBg = ViewBindings.findChildViewById(rootView, id);
      if (rcvColorBg == null) {
        break missingId;
      }

      id = R.id.rcv_photo_shuffle;
      RecyclerView rcvPhotoShuffle = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhotoShuffle == null) {
        break missingId;
      }

      id = R.id.rcv_suggest;
      RecyclerView rcvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rcvSuggest == null) {
        break missingId;
      }

      id = R.id.rcv_your_photo;
      RecyclerView rcvYourPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcvYourPhoto == null) {
        break missingId;
      }

      id = R.id.sb_darkness;
      // The generic result is cast to SeekBar at this assignment, so another view type under
      // sb_darkness throws ClassCastException.
      SeekBar sbDarkness = ViewBindings.findChildViewById(rootView, id);
      if (sbDarkness == null) {
        break missingId;
      }

      id = R.id.sb_opacity;
      SeekBar sbOpacity = ViewBindings.findChildViewById(rootView, id);
      if (sbOpacity == null) {
        break missingId;
      }

      id = R.id.sb_shuffle_repeat;
      SeekBar sbShuffleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (sbShuffleRepeat == null) {
        break missingId;
      }

      id = R.id.shuffle_bg;
      LinearLayout shuffleBg = ViewBindings.findChildViewById(rootView, id);
      if (shuffleBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentBackgroundBinding((NestedScrollView) rootView, btnFixedBg, btnShuffleBg, fixedBg, rcvColorBg, rcvPhotoShuffle, rcvSuggest, rcvYourPhoto, sbDarkness, sbOpacity, sbShuffleRepeat, shuffleBg);
    }
    // Only reached by a break; id still holds the lookup that failed, and getResourceName expands
    // it to the package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
