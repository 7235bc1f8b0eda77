/*
 * Gives typed access to the activity_success layout: a LinearLayout root holding four TextViews
 * and a FrameLayout. Both inflate overloads inflate the layout detached and pass its root to bind.
 * bind looks up the five children by id in order and constructs the binding only when every one is
 * present. A missing child ends the lookup at once and surfaces as a NullPointerException carrying
 * that child's resource name.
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

public final class ActivitySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSetOtherTheme;

  @NonNull
  public final TextView btnTestKeyboard;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final TextView tvSuccessMessage;

  @NonNull
  public final TextView tvTestYourKeyboardThemeBelow;

  private ActivitySuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSetOtherTheme, @NonNull TextView btnTestKeyboard, @NonNull FrameLayout frNative, @NonNull TextView tvSuccessMessage, @NonNull TextView tvTestYourKeyboardThemeBelow) {
    this.rootView = rootView;
    this.btnSetOtherTheme = btnSetOtherTheme;
    this.btnTestKeyboard = btnTestKeyboard;
    this.frNative = frNative;
    this.tvSuccessMessage = tvSuccessMessage;
    this.tvTestYourKeyboardThemeBelow = tvTestYourKeyboardThemeBelow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here, since inflating with true would return
    // the parent and bind would search it instead.
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    // A null parent with true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Search order is btn_set_other_theme, btn_test_keyboard, fr_native, tv_success_message,
    // tv_test_your_keyboard_theme_below; only the first absent one is reported.
    missingId: {
      id = R.id.btn_set_other_theme;
      TextView btnSetOtherTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOtherTheme == null) {
        break missingId;
      }

      id = R.id.btn_test_keyboard;
      TextView btnTestKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnTestKeyboard == null) {
        break missingId;
      }

      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.tv_success_message;
      TextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tv_test_your_keyboard_theme_below;
      TextView tvTestYourKeyboardThemeBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvTestYourKeyboardThemeBelow == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout.
      return new ActivitySuccessBinding((LinearLayout) rootView, btnSetOtherTheme, btnTestKeyboard, frNative, tvSuccessMessage, tvTestYourKeyboardThemeBelow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
