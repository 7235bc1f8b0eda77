/*
 * Binds the my_keyboard_font_view layout: a LinearLayout root holding a MyKeyboardView, a
 * FrameLayout and a subtree that is itself bound with LayoutViewpagerBinding. bind checks the
 * children in order, running the subtree's own checks at its turn, and returns all three typed
 * handles with the root.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;
import com.elvanex.diykeyboard.keyboardmaker.views.MyKeyboardView;

public final class MyKeyboardFontViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * A whole LayoutViewpagerBinding, not a single view, so its fourteen children are reached
   * through this field.
   */
  @NonNull public final LayoutViewpagerBinding emojiContainer;

  @NonNull public final FrameLayout lnlImage;

  @NonNull public final MyKeyboardView mainKeyboard;

  private MyKeyboardFontViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull LayoutViewpagerBinding emojiContainer,
      @NonNull FrameLayout lnlImage,
      @NonNull MyKeyboardView mainKeyboard) {
    this.rootView = rootView;
    this.emojiContainer = emojiContainer;
    this.lnlImage = lnlImage;
    this.mainKeyboard = mainKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyKeyboardFontViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyKeyboardFontViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; attachment, if asked for, happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_keyboard_font_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyKeyboardFontViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId:
    {
      id = R.id.emoji_container;
      View emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }
      // Delegates to the nested bind before lnlImage and main_keyboard are checked; if any of its
      // fourteen children is absent, that bind throws with the inner ID and this method's own
      // message is never built. The subtree root must also be a RelativeLayout or its cast fails.
      LayoutViewpagerBinding binding_emojiContainer = LayoutViewpagerBinding.bind(emojiContainer);

      id = R.id.lnlImage;
      FrameLayout lnlImage = ViewBindings.findChildViewById(rootView, id);
      if (lnlImage == null) {
        break missingId;
      }

      id = R.id.main_keyboard;
      MyKeyboardView mainKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mainKeyboard == null) {
        break missingId;
      }

      return new MyKeyboardFontViewBinding(
          (LinearLayout) rootView, binding_emojiContainer, lnlImage, mainKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
