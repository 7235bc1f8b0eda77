/*
 * Wraps the viewholder_mykeyboard layout, whose root must be a ConstraintLayout, and exposes its
 * eight required child views as final public fields, so callers never repeat lookups. Both inflate
 * overloads end in bind, which checks each id in a fixed order and either builds the instance or
 * throws naming the first id it could not find. An instance keeps only these references, and
 * getRoot returns the same root view that bind was given.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewholderMykeyboardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnSetTheme;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivThemeSelected;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView tvSetTheme;

  @NonNull
  public final TextView tvThemeInfo;

  @NonNull
  public final TextView tvThemeName;

  /**
   * Called only from bind, so every argument has already passed its null check there.
   */
  private ViewholderMykeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnSetTheme, @NonNull ImageView ivMenu,
      @NonNull ImageView ivThemeSelected, @NonNull ShapeableImageView ivThumbnail,
      @NonNull RelativeLayout loadingView, @NonNull TextView tvSetTheme,
      @NonNull TextView tvThemeInfo, @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.btnSetTheme = btnSetTheme;
    this.ivMenu = ivMenu;
    this.ivThemeSelected = ivThemeSelected;
    this.ivThumbnail = ivThumbnail;
    this.loadingView = loadingView;
    this.tvSetTheme = tvSetTheme;
    this.tvThemeInfo = tvThemeInfo;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMykeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no container to resolve against, and
    // the view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMykeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but
    // attachToRoot stays false: with true, inflate would return the parent instead of the layout
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.viewholder_mykeyboard, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if an id is missing the root is already in parent when
    // the exception leaves.
    return bind(root);
  }

  @NonNull
  public static ViewholderMykeyboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the view that failed; for
      // example, if btn_set_theme is found but iv_menu is not, id is R.id.iv_menu when the block
      // exits.
      id = R.id.btn_set_theme;
      LinearLayout btnSetTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTheme == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_theme_selected;
      ImageView ivThemeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeSelected == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_set_theme;
      TextView tvSetTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTheme == null) {
        break missingId;
      }

      id = R.id.tv_theme_info;
      TextView tvThemeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeInfo == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewholderMykeyboardBinding((ConstraintLayout) rootView, btnSetTheme, ivMenu,
          ivThemeSelected, ivThumbnail, loadingView, tvSetTheme, tvThemeInfo, tvThemeName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
