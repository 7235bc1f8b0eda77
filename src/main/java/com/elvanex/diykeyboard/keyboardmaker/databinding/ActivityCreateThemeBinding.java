/*
 * Binds the activity_create_theme layout, whose ConstraintLayout root holds ten required views.
 * Among them are two app-specific views, a ViewPager2 and an included layout bound through its own
 * LayoutWatchAdsBinding. bind checks the ids in a fixed order and stops at the first missing one,
 * throwing with its resource name. The included layout is bound in the middle of that sequence, so
 * a fault inside it surfaces before the later ids are checked. inflate builds the root detached
 * and adds it to the parent only on request.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvanex.diykeyboard.keyboardmaker.R;
import com.elvanex.diykeyboard.keyboardmaker.feature.create.CreateThemeToolView;
import com.elvanex.diykeyboard.keyboardmaker.views.MyKeyboardView;

public final class ActivityCreateThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPreview;

  /**
   * Typed to the app's own view class; if the layout declares another class at this id, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CreateThemeToolView createThemeToolView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout keyboardContianer;

  @NonNull
  public final MyKeyboardView keyboardview;

  /**
   * A binding, not a view: its own fields reach the views inside the included layout.
   */
  @NonNull
  public final LayoutWatchAdsBinding layoutWatchAds;

  @NonNull
  public final LinearLayout llWatchAds;

  @NonNull
  public final ViewPager2 vpCreate;

  private ActivityCreateThemeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPreview, @NonNull CreateThemeToolView createThemeToolView, @NonNull FrameLayout frAds, @NonNull FrameLayout frNative, @NonNull ImageView ivBack, @NonNull FrameLayout keyboardContianer, @NonNull MyKeyboardView keyboardview, @NonNull LayoutWatchAdsBinding layoutWatchAds, @NonNull LinearLayout llWatchAds, @NonNull ViewPager2 vpCreate) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.createThemeToolView = createThemeToolView;
    this.frAds = frAds;
    this.frNative = frNative;
    this.ivBack = ivBack;
    this.keyboardContianer = keyboardContianer;
    this.keyboardview = keyboardview;
    this.layoutWatchAds = layoutWatchAds;
    this.llWatchAds = llWatchAds;
    this.vpCreate = vpCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_create_theme, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateThemeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_preview;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.createThemeToolView;
      CreateThemeToolView createThemeToolView = ViewBindings.findChildViewById(rootView, id);
      if (createThemeToolView == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.keyboard_contianer;
      FrameLayout keyboardContianer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContianer == null) {
        break missingId;
      }

      id = R.id.keyboardview;
      MyKeyboardView keyboardview = ViewBindings.findChildViewById(rootView, id);
      if (keyboardview == null) {
        break missingId;
      }

      id = R.id.layout_watch_ads;
      // Looked up as a plain View because it is wrapped in its own binding on the next step.
      View layoutWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatchAds == null) {
        break missingId;
      }
      // Binding the include here can throw for a view missing inside it, before llWatchAds and
      // vpCreate are checked.
      LayoutWatchAdsBinding binding_layoutWatchAds = LayoutWatchAdsBinding.bind(layoutWatchAds);

      id = R.id.ll_watch_ads;
      LinearLayout llWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (llWatchAds == null) {
        break missingId;
      }

      id = R.id.vp_create;
      ViewPager2 vpCreate = ViewBindings.findChildViewById(rootView, id);
      if (vpCreate == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast assumes a ConstraintLayout root.
      return new ActivityCreateThemeBinding((ConstraintLayout) rootView, btnPreview, createThemeToolView, frAds, frNative, ivBack, keyboardContianer, keyboardview, binding_layoutWatchAds, llWatchAds, vpCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if keyboardview is missing, id still holds R.id.keyboardview and the message
    // names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
