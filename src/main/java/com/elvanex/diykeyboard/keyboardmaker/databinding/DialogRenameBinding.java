/*
 * Binds the dialog_rename layout: a root LinearLayout with an EditText, a FrameLayout and two
 * TextViews. The inflate overloads hand the inflated root to bind, which finds edt_name,
 * fr_native, tv_cancel and tv_okay in that order and returns the binding only when all four exist;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOkay;

  /**
   * Private so that no binding can exist with a missing view.
   */
  private DialogRenameBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName, @NonNull FrameLayout frNative, @NonNull TextView tvCancel, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.frNative = frNative;
    this.tvCancel = tvCancel;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root for bind; the addView below attaches it
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edt_name;
      // The found view must be an EditText or this assignment throws ClassCastException.
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new DialogRenameBinding((LinearLayout) rootView, edtName, frNative, tvCancel, tvOkay);
    }
    // Reached only via a break; id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
