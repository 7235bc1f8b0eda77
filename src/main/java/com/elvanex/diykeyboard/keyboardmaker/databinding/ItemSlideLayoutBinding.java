/*
 * Binds the item_slide_layout layout, a ConstraintLayout root holding one image view; the inflate
 * calls end in bind, which throws NullPointerException naming im_LogoSlide if that view is absent.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ItemSlideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imLogoSlide;

  private ItemSlideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imLogoSlide) {
    this.rootView = rootView;
    this.imLogoSlide = imLogoSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params; bind receives the layout root because attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_slide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_LogoSlide;
      // Only descendants of rootView are searched, and a null result sends control past the return
      // to the throw.
      ImageView imLogoSlide = ViewBindings.findChildViewById(rootView, id);
      if (imLogoSlide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSlideLayoutBinding((ConstraintLayout) rootView, imLogoSlide);
    }
    // With a single lookup, id here is always R.id.im_LogoSlide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
