/*
 * Binds the activity_intro layout, exposing six required views under a LinearLayout root as final
 * fields. bind resolves them in declaration order and throws on the first absent one, naming it by
 * resource. inflate creates the root without attaching, adds it to the parent if asked, then
 * binds.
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
import androidx.viewpager2.widget.ViewPager2;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six public fields are final and set once in the constructor, so they keep the views found
   * at bind time.
   */
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivCloseAds;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind is the only way in, and it passes no nulls.
   */
  private ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStart, @NonNull FrameLayout frNative, @NonNull ImageView ivCloseAds, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutDots, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.frNative = frNative;
    this.ivCloseAds = ivCloseAds;
    this.layoutBottom = layoutBottom;
    this.layoutDots = layoutDots;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so layout params come from parent when one is given, and the
    // returned view is the inflated root.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_start;
      // A missing view makes findChildViewById return null, which breaks out of the labelled
      // block.
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.iv_close_ads;
      ImageView ivCloseAds = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAds == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root is a LinearLayout.
      return new ActivityIntroBinding((LinearLayout) rootView, btnStart, frNative, ivCloseAds, layoutBottom, layoutDots, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without iv_close_ads in the layout, btn_start and fr_native are found, then the
    // message names iv_close_ads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
