/*
 * Gives typed access to the activity_trending layout: a ConstraintLayout root holding a
 * FrameLayout, an ImageView, a RecyclerView and a TextView. Both inflate overloads end in bind,
 * which looks up each child by id in that order. It returns an instance only when all four are
 * found; otherwise it throws naming the first missing id.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ActivityTrendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frTheme;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvThemeDetail;

  @NonNull
  public final TextView tvCategoryName;

  private ActivityTrendingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frTheme, @NonNull ImageView ivBack, @NonNull RecyclerView rcvThemeDetail, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.frTheme = frTheme;
    this.ivBack = ivBack;
    this.rcvThemeDetail = rcvThemeDetail;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated root; attaching to parent follows only
    // when requested.
    View root = inflater.inflate(R.layout.activity_trending, parent, false);
    // With true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fr_theme;
      FrameLayout frTheme = ViewBindings.findChildViewById(rootView, id);
      if (frTheme == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv_theme_detail;
      // The view under rcv_theme_detail is cast to RecyclerView at this assignment, so a view of a
      // different type throws rather than breaking out.
      RecyclerView rcvThemeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvThemeDetail == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new ActivityTrendingBinding((ConstraintLayout) rootView, frTheme, ivBack, rcvThemeDetail, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
