/*
 * Binds the adapter_list_image layout: a RelativeLayout root with one ImageView, imgEmoiji, both
 * exposed for callers. inflate produces the tree and delegates to bind. bind resolves the single
 * child and either constructs the binding or throws a NullPointerException carrying the unresolved
 * id's resource name.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class AdapterListImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmoiji;

  private AdapterListImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEmoiji) {
    this.rootView = rootView;
    this.imgEmoiji = imgEmoiji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only after inflation, so this always returns the inflated root, never the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListImageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgEmoiji;
      ImageView imgEmoiji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoiji == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a RelativeLayout.
      return new AdapterListImageBinding((RelativeLayout) rootView, imgEmoiji);
    }
    // Converts the numeric id into its package:type/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
