/*
 * Binds the layout_watch_ads layout, a ConstraintLayout root with eight required children: two
 * ImageViews, a RelativeLayout, a ProgressBar and four TextViews. The inflate overloads build the
 * tree and delegate to bind, which resolves each child by ID in a fixed order and returns an
 * instance whose public fields are all non-null, or throws naming the first ID it cannot find.
 * Nothing is shared between instances; each successful call to bind or inflate yields a new
 * object.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class LayoutWatchAdsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView icNext;

  @NonNull public final ImageView imgReward;

  @NonNull public final RelativeLayout layoutWatch;

  @NonNull public final ProgressBar pbAds;

  @NonNull public final TextView tvAdsWatched;

  @NonNull public final TextView tvTotalAds;

  @NonNull public final TextView tvUnlock;

  @NonNull public final TextView tvWatchVideo;

  /**
   * Only bind calls this, so every field is set from a lookup that already passed its null check.
   */
  private LayoutWatchAdsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView icNext,
      @NonNull ImageView imgReward,
      @NonNull RelativeLayout layoutWatch,
      @NonNull ProgressBar pbAds,
      @NonNull TextView tvAdsWatched,
      @NonNull TextView tvTotalAds,
      @NonNull TextView tvUnlock,
      @NonNull TextView tvWatchVideo) {
    this.rootView = rootView;
    this.icNext = icNext;
    this.imgReward = imgReward;
    this.layoutWatch = layoutWatch;
    this.pbAds = pbAds;
    this.tvAdsWatched = tvAdsWatched;
    this.tvTotalAds = tvTotalAds;
    this.tvUnlock = tvUnlock;
    this.tvWatchVideo = tvWatchVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatchAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attach, detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatchAdsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root against the parent's
    // layout params while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.layout_watch_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchAdsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id is reset before each lookup, so a break leaves it at the failing ID; if ic_next,
    // img_reward and layout_watch resolve but pb_ads is absent, the message names pb_ads and the
    // four TextViews are never looked up.
    missingId:
    {
      id = R.id.ic_next;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.layout_watch;
      RelativeLayout layoutWatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatch == null) {
        break missingId;
      }

      id = R.id.pb_ads;
      ProgressBar pbAds = ViewBindings.findChildViewById(rootView, id);
      if (pbAds == null) {
        break missingId;
      }

      id = R.id.tv_ads_watched;
      TextView tvAdsWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsWatched == null) {
        break missingId;
      }

      id = R.id.tv_total_ads;
      TextView tvTotalAds = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAds == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_watch_video;
      TextView tvWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideo == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new LayoutWatchAdsBinding(
          (ConstraintLayout) rootView,
          icNext,
          imgReward,
          layoutWatch,
          pbAds,
          tvAdsWatched,
          tvTotalAds,
          tvUnlock,
          tvWatchVideo);
    }
    // Turns the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
