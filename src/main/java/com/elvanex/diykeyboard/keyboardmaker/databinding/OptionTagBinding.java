/*
 * Wraps the option_tag layout in a holder with one final field per view. The layout is a
 * FrameLayout holding a NestedScrollView content area, a LinearLayout loading area and three
 * RecyclerViews. inflate creates the tree and delegates to bind, and bind can also be used alone
 * on a tree inflated elsewhere. Construction succeeds only when all five children exist; otherwise
 * a NullPointerException names the first absent id.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class OptionTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the layout_content id with option_bow but is a NestedScrollView here rather than a
   * ConstraintLayout. Code handling both bindings cannot treat this field as the same view type.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView rvBackgroundTag;

  @NonNull
  public final RecyclerView rvTextTagColor;

  @NonNull
  public final RecyclerView rvTextTagFont;

  private OptionTagBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutLoading,
      @NonNull RecyclerView rvBackgroundTag, @NonNull RecyclerView rvTextTagColor,
      @NonNull RecyclerView rvTextTagFont) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.rvBackgroundTag = rvBackgroundTag;
    this.rvTextTagColor = rvTextTagColor;
    this.rvTextTagFont = rvTextTagFont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent instead of the new root, which bind could not
    // use. Attach therefore stays false, and the root is added to parent manually, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.option_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTagBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The two layout lookups come first, then the three RecyclerView lookups. The first null among
    // the five ends the block: for example, an absent rv_text_tag_color means the rv_text_tag_font
    // lookup never happens.
    missingId: {
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.rv_background_tag;
      RecyclerView rvBackgroundTag = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundTag == null) {
        break missingId;
      }

      id = R.id.rv_text_tag_color;
      RecyclerView rvTextTagColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextTagColor == null) {
        break missingId;
      }

      id = R.id.rv_text_tag_font;
      RecyclerView rvTextTagFont = ViewBindings.findChildViewById(rootView, id);
      if (rvTextTagFont == null) {
        break missingId;
      }

      return new OptionTagBinding((FrameLayout) rootView, layoutContent, layoutLoading,
          rvBackgroundTag, rvTextTagColor, rvTextTagFont);
    }
    // Only reachable through a break, so id holds exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
