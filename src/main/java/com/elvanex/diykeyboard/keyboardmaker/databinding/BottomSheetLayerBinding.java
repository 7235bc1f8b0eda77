/*
 * Binds the bottom_sheet_layer layout: a LinearLayout root holding a FrameLayout, an ImageView and
 * a RecyclerView, exposed as public fields. The inflate overloads create the view tree and finish
 * in bind. bind resolves the three children in the order fr_native, iv_close, rv_layer and stops
 * at the first one not found. Only a complete set produces a binding; otherwise a
 * NullPointerException carries the missing resource name.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class BottomSheetLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLayer;

  private BottomSheetLayerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frNative,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvLayer) {
    this.rootView = rootView;
    this.frNative = frNative;
    this.ivClose = ivClose;
    this.rvLayer = rvLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides the error. If both iv_close and rv_layer were absent, only iv_close
      // would be reported, because bind breaks at the first miss.
      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_layer;
      // The view under rv_layer must be a RecyclerView or a subclass, or this assignment throws
      // ClassCastException.
      RecyclerView rvLayer = ViewBindings.findChildViewById(rootView, id);
      if (rvLayer == null) {
        break missingId;
      }

      // The constructor's argument order matches the field order, and the cast requires a
      // LinearLayout root.
      return new BottomSheetLayerBinding((LinearLayout) rootView, frNative, ivClose, rvLayer);
    }
    // id holds whichever of the three ids failed last, since each is assigned just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
