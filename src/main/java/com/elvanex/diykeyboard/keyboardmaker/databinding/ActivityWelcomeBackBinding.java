/*
 * Wraps the activity_welcome_back layout and exposes its ConstraintLayout root and five child
 * views as typed, non-null fields. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and builds the instance only when all five are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Callers use getRoot as the content
 * view and read the public fields directly, so they need no further lookups.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ActivityWelcomeBackBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnWelcomeBack;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  private ActivityWelcomeBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWelcomeBack, @NonNull FrameLayout frNative,
      @NonNull ImageView imageView4, @NonNull TextView textView16, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.btnWelcomeBack = btnWelcomeBack;
    this.frNative = frNative;
    this.imageView4 = imageView4;
    this.textView16 = textView16;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-specific layout params and stays
   * unattached.
   */
  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating lets the root's layout attributes become params suited to
    // that parent. Attaching is a separate step, so the inflater returns the root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_welcome_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBackBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_welcome_back;
      TextView btnWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeBack == null) {
        break missingId;
      }

      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityWelcomeBackBinding((ConstraintLayout) rootView, btnWelcomeBack, frNative,
          imageView4, textView16, textView17);
    }
    // id still holds the value assigned just before the failed lookup, so the reported name is
    // that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
