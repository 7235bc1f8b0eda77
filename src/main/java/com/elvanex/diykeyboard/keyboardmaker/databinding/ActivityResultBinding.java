/*
 * Gives typed access to the activity_result layout: a LinearLayout root holding a FrameLayout,
 * five ImageViews and two TextViews. The two inflate overloads differ only in whether a parent is
 * supplied, and both hand the inflated root to bind. bind resolves all eight children by id before
 * construction. A layout missing any of them never yields a partly filled binding: bind throws
 * instead, naming the first missing id in lookup order.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvSetWallpaper;

  @NonNull
  public final TextView tvTitle;

  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frNative, @NonNull ImageView ivBack, @NonNull ImageView ivDownload, @NonNull ImageView ivHome, @NonNull ImageView ivPreview, @NonNull ImageView ivShare, @NonNull TextView tvSetWallpaper, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frNative = frNative;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivHome = ivHome;
    this.ivPreview = ivPreview;
    this.ivShare = ivShare;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false, the only
    // combination that works when no parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return this layout's root itself; the
    // parent is consulted for LayoutParams only.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // With true the parent must not be null, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Ids are tried in the order fr_native, iv_back, iv_download, iv_home, iv_preview, iv_share,
    // tv_set_wallpaper, tv_title; if iv_home and tv_title were both absent, the message would name
    // iv_home only.
    missingId: {
      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView tvSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views are non-null here, which is what lets the fields carry @NonNull.
      return new ActivityResultBinding((LinearLayout) rootView, frNative, ivBack, ivDownload, ivHome, ivPreview, ivShare, tvSetWallpaper, tvTitle);
    }
    // Builds the message from the resource name of the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
