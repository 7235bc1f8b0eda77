/*
 * Gives typed access to the activity_setting layout, whose LinearLayout root contains a
 * FrameLayout, an ImageView, four LinearLayout rows, five SwitchCompat toggles and a TextView.
 * Instances are built only through bind, reached directly or from either inflate overload. bind
 * resolves the twelve children one by one and throws as soon as one id is absent. Each field is
 * final and @NonNull, so callers can read any of them without null checks once a binding exists.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; getRoot exposes it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final SwitchCompat swAutoCap;

  @NonNull
  public final SwitchCompat swAutoSpace;

  @NonNull
  public final SwitchCompat swCursorControl;

  @NonNull
  public final SwitchCompat swKeyVibrate;

  @NonNull
  public final SwitchCompat swNumberic;

  @NonNull
  public final TextView tvCurrentLang;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frBanner, @NonNull ImageView ivBack, @NonNull LinearLayout llLang, @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llRate, @NonNull LinearLayout llShare, @NonNull SwitchCompat swAutoCap, @NonNull SwitchCompat swAutoSpace, @NonNull SwitchCompat swCursorControl, @NonNull SwitchCompat swKeyVibrate, @NonNull SwitchCompat swNumberic, @NonNull TextView tvCurrentLang) {
    this.rootView = rootView;
    this.frBanner = frBanner;
    this.ivBack = ivBack;
    this.llLang = llLang;
    this.llPrivacy = llPrivacy;
    this.llRate = llRate;
    this.llShare = llShare;
    this.swAutoCap = swAutoCap;
    this.swAutoSpace = swAutoSpace;
    this.swCursorControl = swCursorControl;
    this.swKeyVibrate = swKeyVibrate;
    this.swNumberic = swNumberic;
    this.tvCurrentLang = tvCurrentLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here regardless of attachToParent: with true, inflate would return the
    // parent, and bind would then look for these ids under the wrong view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Requires a non-null parent when true; there is no check before addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Every lookup assigns id before searching, so at a break id always holds the id that was just
    // missing.
    missingId: {
      id = R.id.fr_banner;
      FrameLayout frBanner = ViewBindings.findChildViewById(rootView, id);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_lang;
      LinearLayout llLang = ViewBindings.findChildViewById(rootView, id);
      if (llLang == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.sw_auto_cap;
      // The generic lookup is cast to SwitchCompat on this assignment, so a view with this id of
      // another type throws ClassCastException here instead of breaking out; the same holds for
      // the other four switches below.
      SwitchCompat swAutoCap = ViewBindings.findChildViewById(rootView, id);
      if (swAutoCap == null) {
        break missingId;
      }

      id = R.id.sw_auto_space;
      SwitchCompat swAutoSpace = ViewBindings.findChildViewById(rootView, id);
      if (swAutoSpace == null) {
        break missingId;
      }

      id = R.id.sw_cursor_control;
      SwitchCompat swCursorControl = ViewBindings.findChildViewById(rootView, id);
      if (swCursorControl == null) {
        break missingId;
      }

      id = R.id.sw_key_vibrate;
      SwitchCompat swKeyVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swKeyVibrate == null) {
        break missingId;
      }

      id = R.id.sw_numberic;
      SwitchCompat swNumberic = ViewBindings.findChildViewById(rootView, id);
      if (swNumberic == null) {
        break missingId;
      }

      id = R.id.tv_current_lang;
      TextView tvCurrentLang = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLang == null) {
        break missingId;
      }

      // Only reached after all twelve lookups return non-null; the root cast throws if the view
      // given to bind is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, frBanner, ivBack, llLang, llPrivacy, llRate, llShare, swAutoCap, swAutoSpace, swCursorControl, swKeyVibrate, swNumberic, tvCurrentLang);
    }
    // getResourceName maps the numeric id back to its package:type/entry name so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
