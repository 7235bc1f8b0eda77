/*
 * Binds the dialog_permission layout to typed fields: its root LinearLayout, the enable_keyboard
 * and switch_keyboard LinearLayouts, the iv_close ImageView and four TextViews. Both inflate
 * overloads pass the inflated root to bind, which looks up all seven children in a fixed order and
 * constructs the binding only once every one is found. The first absent id stops the search and is
 * reported in a NullPointerException. Fields are final and public, so the views stay fixed for the
 * binding's life.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout enableKeyboard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout switchKeyboard;

  @NonNull
  public final TextView tvEnableKeyboard;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvSwitchDefault;

  /**
   * Private; reached only from bind after every argument was checked non-null.
   */
  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout enableKeyboard, @NonNull ImageView ivClose, @NonNull LinearLayout switchKeyboard, @NonNull TextView tvEnableKeyboard, @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvSwitchDefault) {
    this.rootView = rootView;
    this.enableKeyboard = enableKeyboard;
    this.ivClose = ivClose;
    this.switchKeyboard = switchKeyboard;
    this.tvEnableKeyboard = tvEnableKeyboard;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvSwitchDefault = tvSwitchDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root, which bind needs, while
    // parent still provides layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are missing only the first one,
      // enable_keyboard before iv_close and so on, appears in the error.
      id = R.id.enable_keyboard;
      LinearLayout enableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (enableKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.switch_keyboard;
      LinearLayout switchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (switchKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_enable_keyboard;
      TextView tvEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_switch_default;
      TextView tvSwitchDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDefault == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DialogPermissionBinding((LinearLayout) rootView, enableKeyboard, ivClose, switchKeyboard, tvEnableKeyboard, tvStep1, tvStep2, tvSwitchDefault);
    }
    // id still holds the failed lookup, so getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
