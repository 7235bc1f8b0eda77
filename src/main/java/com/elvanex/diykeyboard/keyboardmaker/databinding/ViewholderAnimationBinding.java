/*
 * Inflates R.layout.viewholder_animation, or wraps a given view, and resolves six child views
 * under its ConstraintLayout root: two ConstraintLayouts, three ImageViews and a
 * LottieAnimationView. bind looks them up one at a time in a fixed order and keeps the current id,
 * so the first miss can be reported by resource name. Only a full set reaches the private
 * constructor, so callers may use every field without null checks.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ViewholderAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final LottieAnimationView loadingDownload;

  @NonNull
  public final ConstraintLayout selectView;

  private ViewholderAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadView, @NonNull ImageView icDownload,
      @NonNull ImageView imageView2, @NonNull ImageView ivAnim,
      @NonNull LottieAnimationView loadingDownload, @NonNull ConstraintLayout selectView) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.icDownload = icDownload;
    this.imageView2 = imageView2;
    this.ivAnim = ivAnim;
    this.loadingDownload = loadingDownload;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only shapes layout params. Attaching happens
    // next when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAnimationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Example: if the layout has download_view and ic_download but lacks imageView2, id is left at
    // R.id.imageView2 when the block breaks, and the exception names that resource.
    missingId: {
      id = R.id.download_view;
      ConstraintLayout downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.ic_download;
      ImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.loading_download;
      // findChildViewById is generic, so the declared type here decides the cast. A view of
      // another class under this id fails with ClassCastException rather than returning null.
      LottieAnimationView loadingDownload = ViewBindings.findChildViewById(rootView, id);
      if (loadingDownload == null) {
        break missingId;
      }

      id = R.id.select_view;
      ConstraintLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      return new ViewholderAnimationBinding((ConstraintLayout) rootView, downloadView, icDownload,
          imageView2, ivAnim, loadingDownload, selectView);
    }
    // getResourceName gives the package-qualified name of the id, so the message identifies the
    // exact view entry that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
