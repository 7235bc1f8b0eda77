/*
 * Wraps the keyanimation_popup layout: a ConstraintLayout root with one LottieAnimationView,
 * animation_keyboard. The inflate overloads inflate the layout, optionally attach it, and hand the
 * root to bind. bind either returns a binding with the animation view set or throws naming the
 * missing id.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvanex.diykeyboard.keyboardmaker.R;

public final class KeyanimationPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationKeyboard;

  private KeyanimationPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationKeyboard) {
    this.rootView = rootView;
    this.animationKeyboard = animationKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyanimationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyanimationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the optional attach happens in the next step, so
    // passing a parent with attachToParent false leaves the view detached.
    View root = inflater.inflate(R.layout.keyanimation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyanimationPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.animation_keyboard;
      LottieAnimationView animationKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (animationKeyboard == null) {
        break missingId;
      }

      return new KeyanimationPopupBinding((ConstraintLayout) rootView, animationKeyboard);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a layout
    // without animation_keyboard yields a message ending in id/animation_keyboard rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
