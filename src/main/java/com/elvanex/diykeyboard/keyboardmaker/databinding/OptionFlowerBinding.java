/*
 * Gives typed access to nine required descendants of the option_flower layout under a
 * ConstraintLayout root: three ImageViews, three LinearLayouts and three RecyclerViews. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up each child in a
 * fixed order and either returns a fully populated instance or throws, so callers never receive a
 * partly filled binding. The fields are public and final, so callers read the views directly but
 * cannot reassign them.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class OptionFlowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRow3;

  @NonNull
  public final RecyclerView rcvRow1;

  @NonNull
  public final RecyclerView rcvRow2;

  @NonNull
  public final RecyclerView rcvRow3;

  private OptionFlowerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivClear, @NonNull ImageView ivHide, @NonNull LinearLayout layoutLoading,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRow3,
      @NonNull RecyclerView rcvRow1, @NonNull RecyclerView rcvRow2,
      @NonNull RecyclerView rcvRow3) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClear = ivClear;
    this.ivHide = ivHide;
    this.layoutLoading = layoutLoading;
    this.llContent = llContent;
    this.llRow3 = llRow3;
    this.rcvRow1 = rcvRow1;
    this.rcvRow2 = rcvRow2;
    this.rcvRow3 = rcvRow3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so this call returns the layout's own root rather than parent.
    // Adding the root afterwards keeps bind working on that root. Calling with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R.layout.option_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionFlowerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run from iv_background down to rcv_row_3 and stop at the first miss. When several
    // views are absent, only the earliest in this order is named: for example, if both ll_row_3
    // and rcv_row_1 are missing, the message reports ll_row_3.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_row_3;
      LinearLayout llRow3 = ViewBindings.findChildViewById(rootView, id);
      if (llRow3 == null) {
        break missingId;
      }

      id = R.id.rcv_row_1;
      RecyclerView rcvRow1 = ViewBindings.findChildViewById(rootView, id);
      if (rcvRow1 == null) {
        break missingId;
      }

      id = R.id.rcv_row_2;
      RecyclerView rcvRow2 = ViewBindings.findChildViewById(rootView, id);
      if (rcvRow2 == null) {
        break missingId;
      }

      id = R.id.rcv_row_3;
      RecyclerView rcvRow3 = ViewBindings.findChildViewById(rootView, id);
      if (rcvRow3 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout and throws ClassCastException
      // otherwise. It runs only after all nine children were found.
      return new OptionFlowerBinding((ConstraintLayout) rootView, ivBackground, ivClear, ivHide,
          layoutLoading, llContent, llRow3, rcvRow1, rcvRow2, rcvRow3);
    }
    // getResourceName converts the failing integer id into its full resource name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
