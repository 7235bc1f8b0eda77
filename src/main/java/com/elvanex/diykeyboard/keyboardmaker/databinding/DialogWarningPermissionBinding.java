/*
 * Binds the dialog_warning_permission layout: a root LinearLayout with tv_desc and
 * tv_go_to_setting TextViews. Both inflate overloads route through bind, which finds the two
 * children and either returns the binding or throws a NullPointerException whose message names the
 * missing id.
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

public final class DialogWarningPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoToSetting;

  /**
   * Private; only bind constructs one, after both views are found.
   */
  private DialogWarningPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc, @NonNull TextView tvGoToSetting) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvGoToSetting = tvGoToSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself, which bind must receive; parent only
    // informs the layout params here.
    View root = inflater.inflate(R.layout.dialog_warning_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // tv_desc is looked up first, so it is the one reported if both ids are absent.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go_to_setting;
      TextView tvGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogWarningPermissionBinding((LinearLayout) rootView, tvDesc, tvGoToSetting);
    }
    // id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
