/*
 * Holds the popup_more_action layout's LinearLayout root and its three required LinearLayout
 * children, with delete, rename and share ids. inflate creates the tree and passes it to bind,
 * which finds each child. The private constructor stores them in final fields that getRoot and
 * callers read directly.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class PopupMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llShare;

  private PopupMoreActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llRename, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llRename = llRename;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form. With a null parent, no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root, not parent. The root is then
    // added only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreActionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The order is ll_delete, ll_rename, ll_share. A missing child stops the search at that point,
    // and its id is the one named in the exception.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here
      // rather than NullPointerException.
      return new PopupMoreActionBinding((LinearLayout) rootView, llDelete, llRename, llShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
