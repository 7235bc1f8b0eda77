/*
 * Binds the adapter_emoji layout, whose LinearLayout root must contain an ImageView with id
 * imgGridEmoji, and exposes both as fields. inflate builds the view tree and hands it to bind.
 * bind makes the single lookup and either returns the binding or throws a NullPointerException
 * naming the missing id.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class AdapterEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGridEmoji;

  private AdapterEmojiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGridEmoji) {
    this.rootView = rootView;
    this.imgGridEmoji = imgGridEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets parent-specific layout
    // params and the root itself is returned. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmojiBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgGridEmoji;
      // The lookup searches below rootView, so the root itself never matches this id.
      ImageView imgGridEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgGridEmoji == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of adapter_emoji is not a LinearLayout.
      return new AdapterEmojiBinding((LinearLayout) rootView, imgGridEmoji);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
