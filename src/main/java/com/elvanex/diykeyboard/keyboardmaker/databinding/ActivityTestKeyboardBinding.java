/*
 * Gives typed access to the activity_test_keyboard layout, a ConstraintLayout root holding a
 * TextView, an EditText and a FrameLayout. Inflation ends in bind, which resolves the three
 * children by id in that order and throws naming the first one absent, so an instance always has
 * all of them.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ActivityTestKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSetOtherTheme;

  @NonNull
  public final EditText edtTest;

  @NonNull
  public final FrameLayout frNative;

  private ActivityTestKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSetOtherTheme, @NonNull EditText edtTest, @NonNull FrameLayout frNative) {
    this.rootView = rootView;
    this.btnSetOtherTheme = btnSetOtherTheme;
    this.edtTest = edtTest;
    this.frNative = frNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the inflated root reaches bind, rather than the parent
    // that LayoutInflater would return with true.
    View root = inflater.inflate(R.layout.activity_test_keyboard, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestKeyboardBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_set_other_theme;
      TextView btnSetOtherTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOtherTheme == null) {
        break missingId;
      }

      id = R.id.edt_test;
      // A view with this id that is not an EditText makes this assignment throw
      // ClassCastException, since the generic result is cast here.
      EditText edtTest = ViewBindings.findChildViewById(rootView, id);
      if (edtTest == null) {
        break missingId;
      }

      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a ConstraintLayout.
      return new ActivityTestKeyboardBinding((ConstraintLayout) rootView, btnSetOtherTheme, edtTest, frNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
