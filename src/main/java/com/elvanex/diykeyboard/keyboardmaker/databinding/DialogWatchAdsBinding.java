/*
 * Binds the dialog_watch_ads layout, a root LinearLayout with eight children: three TextViews, an
 * ImageView, a LinearLayout, a ProgressBar and two RelativeLayouts. inflate builds the tree and
 * passes its root to bind, which looks up each child in declaration order and stops at the first
 * missing one with a NullPointerException naming its id. The binding stores references only; it
 * sets no visibility, progress or text on any view.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class DialogWatchAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutWatchVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final RelativeLayout rlWatch;

  @NonNull
  public final TextView tvAdsWatched;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; bind passes all eight views only after each was found.
   */
  private DialogWatchAdsBinding(@NonNull LinearLayout rootView, @NonNull TextView desc, @NonNull ImageView ivClose, @NonNull LinearLayout layoutWatchVideo, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlDone, @NonNull RelativeLayout rlWatch, @NonNull TextView tvAdsWatched, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.desc = desc;
    this.ivClose = ivClose;
    this.layoutWatchVideo = layoutWatchVideo;
    this.progressBar = progressBar;
    this.rlDone = rlDone;
    this.rlWatch = rlWatch;
    this.tvAdsWatched = tvAdsWatched;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root for bind, with parent used
    // only for layout params.
    View root = inflater.inflate(R.layout.dialog_watch_ads, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAdsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order here sets which id the error names: with desc present but iv_close and
      // rl_done missing, the message names iv_close.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_watch_video;
      LinearLayout layoutWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatchVideo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup is cast to ProgressBar at this assignment, so a different view type
      // under this id throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_done;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.rl_watch;
      RelativeLayout rlWatch = ViewBindings.findChildViewById(rootView, id);
      if (rlWatch == null) {
        break missingId;
      }

      id = R.id.tv_ads_watched;
      TextView tvAdsWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsWatched == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogWatchAdsBinding((LinearLayout) rootView, desc, ivClose, layoutWatchVideo, progressBar, rlDone, rlWatch, tvAdsWatched, tvOk);
    }
    // id is left at the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
