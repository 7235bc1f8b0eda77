/*
 * Binds the activity_main layout, whose root is a FrameLayout, exposing seven required views
 * including the app's BottomView and a ViewPager2. bind walks the ids in a fixed order, stops at
 * the first that finds no view and throws a NullPointerException naming it. Otherwise the private
 * constructor stores all seven. inflate creates the root unattached, adds it to the parent if
 * asked, and then binds it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvanex.diykeyboard.keyboardmaker.R;
import com.elvanex.diykeyboard.keyboardmaker.views.bottomview.BottomView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the layout's root; getRoot returns this exact type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * BottomView is the app's own class; if the layout puts another class at bottom_view, bind
   * throws ClassCastException on assignment.
   */
  @NonNull
  public final BottomView bottomView;

  @NonNull
  public final ImageView firstTimeGuide;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Private; only bind calls it, and only with non-null views.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BottomView bottomView, @NonNull ImageView firstTimeGuide, @NonNull FrameLayout frAds, @NonNull FrameLayout frNative, @NonNull ImageView ivSetting, @NonNull TextView tvTitle, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.firstTimeGuide = firstTimeGuide;
    this.frAds = frAds;
    this.frNative = frNative;
    this.ivSetting = ivSetting;
    this.tvTitle = tvTitle;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params only; attachToRoot false means the
    // inflated root itself comes back.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the view that was
    // missing.
    missingId: {
      id = R.id.bottom_view;
      BottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.first_time_guide;
      ImageView firstTimeGuide = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeGuide == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast to FrameLayout holds only if the layout root is a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, bottomView, firstTimeGuide, frAds, frNative, ivSetting, tvTitle, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_title is missing, the five lookups before it succeed and the message
    // names tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
