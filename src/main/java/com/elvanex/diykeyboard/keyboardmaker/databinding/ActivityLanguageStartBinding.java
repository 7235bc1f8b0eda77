/*
 * Binds the activity_language_start layout: three required views, a FrameLayout, an ImageView and
 * a RecyclerView, under a LinearLayout root. inflate inflates detached, attaches on request and
 * calls bind. bind finds each view by id and throws with the resource name of the first one
 * missing.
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

public final class ActivityLanguageStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; instances exist only after bind has found all three views.
   */
  private ActivityLanguageStartBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frNative, @NonNull ImageView ivDone, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frNative = frNative;
    this.ivDone = ivDone;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it; the
    // addView below does the adding.
    View root = inflater.inflate(R.layout.activity_language_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageStartBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups search the descendants of rootView; rootView itself is not matched.
      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new ActivityLanguageStartBinding((LinearLayout) rootView, frNative, ivDone, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_done is missing, fr_native is found first and the message names iv_done.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
