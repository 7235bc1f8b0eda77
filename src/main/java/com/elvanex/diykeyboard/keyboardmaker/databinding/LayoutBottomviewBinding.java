/*
 * Wraps the layout_bottomview layout: a ConstraintLayout root with three ImageViews, two
 * LinearLayouts and two TextViews exposed as typed fields. The inflate overloads inflate the
 * layout, optionally attach it, and pass it to bind. bind resolves the seven children one by one
 * in declaration order. It stops at the first child that is absent, so a returned binding always
 * has every field non-null.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class LayoutBottomviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCreateTheme;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMyCreation;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvKeyboard;

  /**
   * Private, so bind is the only way a binding is built; bind reaches this only after all seven
   * lookups succeed.
   */
  private LayoutBottomviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCreateTheme, @NonNull ImageView ivHome, @NonNull ImageView ivKeyboard,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llMyCreation, @NonNull TextView tvHome,
      @NonNull TextView tvKeyboard) {
    this.rootView = rootView;
    this.ivCreateTheme = ivCreateTheme;
    this.ivHome = ivHome;
    this.ivKeyboard = ivKeyboard;
    this.llHome = llHome;
    this.llMyCreation = llMyCreation;
    this.tvHome = tvHome;
    this.tvKeyboard = tvKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so its layout params apply; the separate addView
    // then attaches the view only on request. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_bottomview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookups run in field order: iv_create_theme, iv_home, iv_keyboard, ll_home, ll_my_creation,
    // tv_home, tv_keyboard. Each break leaves id at the view that failed.
    missingId: {
      id = R.id.iv_create_theme;
      ImageView ivCreateTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTheme == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_my_creation;
      LinearLayout llMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (llMyCreation == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_keyboard;
      TextView tvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard == null) {
        break missingId;
      }

      return new LayoutBottomviewBinding((ConstraintLayout) rootView, ivCreateTheme, ivHome,
          ivKeyboard, llHome, llMyCreation, tvHome, tvKeyboard);
    }
    // Only the first missing view is reported. For example, if iv_home is present but iv_keyboard
    // is absent, id was last set to R.id.iv_keyboard, so the message names iv_keyboard and ll_home
    // onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
