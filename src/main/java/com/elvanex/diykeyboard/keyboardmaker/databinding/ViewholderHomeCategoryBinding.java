/*
 * Inflates R.layout.viewholder_home_category, or wraps a given view, and binds a plain View and a
 * TextView found by id under its ConstraintLayout root. bind resolves select_view before
 * tv_category and throws naming whichever is missing first, so a created binding always holds
 * both.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewholderHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any widget class under select_view satisfies the lookup.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final TextView tvCategory;

  private ViewholderHomeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View selectView, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, which lets a non-null parent still shape
    // layout params. When the flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.viewholder_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // All three references are final and set once here; the binding never queries the view tree
      // again after construction.
      return new ViewholderHomeCategoryBinding((ConstraintLayout) rootView, selectView, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
