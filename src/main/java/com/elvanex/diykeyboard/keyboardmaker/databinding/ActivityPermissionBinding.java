/*
 * Gives typed access to the views of the activity_permission layout: a LinearLayout root holding
 * two LinearLayout rows and four TextViews. Both inflate overloads end in bind, which looks up
 * every child id and builds an instance only if all six are found; otherwise it throws an
 * exception naming the first id it could not find. The private constructor is called only from
 * bind, so each instance holds views from one inflated tree and its final fields never change.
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

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns as is; unlike the child fields it is not looked
   * up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout enableKeyboard;

  @NonNull
  public final LinearLayout switchKeyboard;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvGo;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout enableKeyboard, @NonNull LinearLayout switchKeyboard, @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView tvContinue, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.enableKeyboard = enableKeyboard;
    this.switchKeyboard = switchKeyboard;
    this.title1 = title1;
    this.title2 = title2;
    this.tvContinue = tvContinue;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies LayoutParams; with true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run top to bottom and stop at the first null, so if title_1 and title_2 were both
    // absent, only title_1 would be named in the exception.
    missingId: {
      id = R.id.enable_keyboard;
      LinearLayout enableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (enableKeyboard == null) {
        break missingId;
      }

      id = R.id.switch_keyboard;
      LinearLayout switchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (switchKeyboard == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the view
      // handed to bind is not a LinearLayout.
      return new ActivityPermissionBinding((LinearLayout) rootView, enableKeyboard, switchKeyboard, title1, title2, tvContinue, tvGo);
    }
    // getResourceName turns the numeric id into a package:type/entry string for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
