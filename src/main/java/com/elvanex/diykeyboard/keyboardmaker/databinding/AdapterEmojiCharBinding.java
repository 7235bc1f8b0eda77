/*
 * Binds the adapter_emoji_char layout, a LinearLayout root holding one TextView with id
 * tvEmojiChar, and keeps both as final fields. Either inflate overload creates the tree and calls
 * bind. bind finds the TextView, wraps root and child in a new instance, and throws a
 * NullPointerException with the resource name when the child is absent.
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

public final class AdapterEmojiCharBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmojiChar;

  private AdapterEmojiCharBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmojiChar) {
    this.rootView = rootView;
    this.tvEmojiChar = tvEmojiChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmojiCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmojiCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false yields the root with params for that parent.
    // The optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_emoji_char, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmojiCharBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvEmojiChar;
      // If the view found under this id is not a TextView, the assignment fails with
      // ClassCastException rather than returning null.
      TextView tvEmojiChar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiChar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new AdapterEmojiCharBinding((LinearLayout) rootView, tvEmojiChar);
    }
    // Only reached through the break, with id equal to R.id.tvEmojiChar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
