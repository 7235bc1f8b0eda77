/*
 * Binds the activity_congratulation layout: a LinearLayout root holding frNative and tvExplore.
 * The inflate overloads inflate the layout detached, attach it by hand when asked, and hand the
 * root to bind. bind looks up each child by id in order and throws, naming the first one it cannot
 * find.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ActivityCongratulationBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed to the root class the layout declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final TextView tvExplore;

  private ActivityCongratulationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frNative, @NonNull TextView tvExplore) {
    this.rootView = rootView;
    this.frNative = frNative;
    this.tvExplore = tvExplore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_congratulation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCongratulationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityCongratulationBinding((LinearLayout) rootView, frNative, tvExplore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
