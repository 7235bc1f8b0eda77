/*
 * Binds the activity_flower_language layout: a LinearLayout root with nine required views,
 * including a StickerView, a TabLayout and a ViewPager2. bind fetches them one by one in a fixed
 * order. On the first id that finds nothing, it throws a NullPointerException carrying that id's
 * resource name; otherwise it passes all nine to the private constructor. The inflate overloads
 * inflate the root detached, optionally add it to a parent, and delegate to bind.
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

import com.google.android.material.tabs.TabLayout;

import com.elvanex.diykeyboard.keyboardmaker.R;
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker.StickerView;

public final class ActivityFlowerLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShowLayer;

  /**
   * Typed to the app's StickerView; the generic lookup in bind casts to it, so a different class
   * at layout_edit throws ClassCastException.
   */
  @NonNull
  public final StickerView layoutEdit;

  @NonNull
  public final TabLayout tlOptionsTitle;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 vpOptionsDetail;

  /**
   * Private, so instances come only from bind, which guarantees no field is null.
   */
  private ActivityFlowerLanguageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content, @NonNull FrameLayout frAds, @NonNull ImageView ivBack, @NonNull ImageView ivShowLayer, @NonNull StickerView layoutEdit, @NonNull TabLayout tlOptionsTitle, @NonNull TextView tvDone, @NonNull TextView tvName, @NonNull ViewPager2 vpOptionsDetail) {
    this.rootView = rootView;
    this.content = content;
    this.frAds = frAds;
    this.ivBack = ivBack;
    this.ivShowLayer = ivShowLayer;
    this.layoutEdit = layoutEdit;
    this.tlOptionsTitle = tlOptionsTitle;
    this.tvDone = tvDone;
    this.tvName = tvName;
    this.vpOptionsDetail = vpOptionsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The ViewBinding root, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFlowerLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowerLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps inflate from attaching, so the root
    // view is what comes back.
    View root = inflater.inflate(R.layout.activity_flower_language, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowerLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup writes id first, so after a break the value left in id is always the id that
      // failed.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_show_layer;
      ImageView ivShowLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivShowLayer == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      StickerView layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.tl_options_title;
      TabLayout tlOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlOptionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp_options_detail;
      ViewPager2 vpOptionsDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpOptionsDetail == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout.
      return new ActivityFlowerLanguageBinding((LinearLayout) rootView, content, frAds, ivBack, ivShowLayer, layoutEdit, tlOptionsTitle, tvDone, tvName, vpOptionsDetail);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
