/*
 * Binds the bottom_sheet_setup_wallpaper layout: a LinearLayout root with three TextViews,
 * tv_both, tv_home and tv_lock, kept as final public fields. inflate builds the tree and calls
 * bind. bind searches for the three ids in that order and returns a binding only when all are
 * present. The first missing id ends the search and is reported by name in a NullPointerException.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class BottomSheetSetupWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoth;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLock;

  private BottomSheetSetupWallpaperBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoth,
      @NonNull TextView tvHome, @NonNull TextView tvLock) {
    this.rootView = rootView;
    this.tvBoth = tvBoth;
    this.tvHome = tvHome;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSetupWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSetupWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachToParent false is passed here. Any
    // attachment is done afterwards through addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_setup_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSetupWallpaperBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the error. With tv_home and tv_lock both missing, id ends as
      // R.id.tv_home and only that name appears in the message.
      id = R.id.tv_both;
      TextView tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomSheetSetupWallpaperBinding((LinearLayout) rootView, tvBoth, tvHome, tvLock);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
