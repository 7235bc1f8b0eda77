/*
 * Wraps the layout_emoji_char layout: a LinearLayout root holding one GridView with the camel-case
 * id grvEmojiChar. The inflate overloads feed the inflated root to bind. bind returns the holder
 * or throws a NullPointerException naming the id if the grid is absent.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class LayoutEmojiCharBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView grvEmojiChar;

  private LayoutEmojiCharBinding(@NonNull LinearLayout rootView, @NonNull GridView grvEmojiChar) {
    this.rootView = rootView;
    this.grvEmojiChar = grvEmojiChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_emoji_char, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiCharBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // Unlike most ids in this package, this id is camel case, so the resource name in any error
      // message reads grvEmojiChar.
      id = R.id.grvEmojiChar;
      GridView grvEmojiChar = ViewBindings.findChildViewById(rootView, id);
      if (grvEmojiChar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after the grid lookup has already succeeded.
      return new LayoutEmojiCharBinding((LinearLayout) rootView, grvEmojiChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
