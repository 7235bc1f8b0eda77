/*
 * Binds the layout_viewpager_emoji layout, a LinearLayout root holding one required GridView.
 * inflate builds the tree and passes it to bind, which returns both views wrapped together or
 * throws if the grid is absent.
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

public final class LayoutViewpagerEmojiBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final GridView grvEmoji;

  private LayoutViewpagerEmojiBinding(@NonNull LinearLayout rootView, @NonNull GridView grvEmoji) {
    this.rootView = rootView;
    this.grvEmoji = grvEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpagerEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpagerEmojiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back, and the separate addView runs
    // only when asked; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_viewpager_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpagerEmojiBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its ID.
    int id;
    missingId:
    {
      id = R.id.grvEmoji;
      GridView grvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (grvEmoji == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutViewpagerEmojiBinding((LinearLayout) rootView, grvEmoji);
    }
    // id still holds R.id.grvEmoji here, the only lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
