/*
 * Binds the layout_viewpager layout, whose root is a RelativeLayout, to fourteen required child
 * views: two GridViews, six ImageViews, a LinearLayout, two RelativeLayouts, two TextViews and a
 * ViewPager. inflate builds the tree and passes it to bind, which looks each child up by ID and
 * either returns a fully populated instance or throws naming the first absent ID.
 * MyKeyboardFontViewBinding also calls bind on a subtree, so bind must work on any view whose
 * children carry these IDs, not only on a root this class inflated.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class LayoutViewpagerBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final GridView grvImage;

  @NonNull public final GridView grvMakeEmoji;

  @NonNull public final ImageView imgDeleteEmoji;

  @NonNull public final ImageView imgEmoji;

  @NonNull public final ImageView imgMakeEmoji;

  @NonNull public final ImageView imgNext;

  @NonNull public final ImageView imgPrevious;

  @NonNull public final ImageView imgaddEmoji;

  @NonNull public final LinearLayout lnlTab;

  @NonNull public final RelativeLayout rltEmoji;

  @NonNull public final RelativeLayout rltViewPager;

  @NonNull public final TextView tvBackABC;

  @NonNull public final TextView tvChar;

  @NonNull public final ViewPager vpEmoji;

  /**
   * Private; bind is the only way an instance is made, after every lookup has succeeded.
   */
  private LayoutViewpagerBinding(
      @NonNull RelativeLayout rootView,
      @NonNull GridView grvImage,
      @NonNull GridView grvMakeEmoji,
      @NonNull ImageView imgDeleteEmoji,
      @NonNull ImageView imgEmoji,
      @NonNull ImageView imgMakeEmoji,
      @NonNull ImageView imgNext,
      @NonNull ImageView imgPrevious,
      @NonNull ImageView imgaddEmoji,
      @NonNull LinearLayout lnlTab,
      @NonNull RelativeLayout rltEmoji,
      @NonNull RelativeLayout rltViewPager,
      @NonNull TextView tvBackABC,
      @NonNull TextView tvChar,
      @NonNull ViewPager vpEmoji) {
    this.rootView = rootView;
    this.grvImage = grvImage;
    this.grvMakeEmoji = grvMakeEmoji;
    this.imgDeleteEmoji = imgDeleteEmoji;
    this.imgEmoji = imgEmoji;
    this.imgMakeEmoji = imgMakeEmoji;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.imgaddEmoji = imgaddEmoji;
    this.lnlTab = lnlTab;
    this.rltEmoji = rltEmoji;
    this.rltViewPager = rltViewPager;
    this.tvBackABC = tvBackABC;
    this.tvChar = tvChar;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root instead of the parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.layout_viewpager, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id is reassigned before every lookup, so at a break it holds the ID that came back null; for
    // example, if every ID through img_next resolves but img_previous does not, the thrown message
    // names img_previous and the later IDs are never tried.
    missingId:
    {
      id = R.id.grvImage;
      GridView grvImage = ViewBindings.findChildViewById(rootView, id);
      if (grvImage == null) {
        break missingId;
      }

      id = R.id.grvMakeEmoji;
      GridView grvMakeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (grvMakeEmoji == null) {
        break missingId;
      }

      id = R.id.imgDeleteEmoji;
      ImageView imgDeleteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteEmoji == null) {
        break missingId;
      }

      id = R.id.imgEmoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.imgMakeEmoji;
      ImageView imgMakeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgMakeEmoji == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.imgaddEmoji;
      ImageView imgaddEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgaddEmoji == null) {
        break missingId;
      }

      id = R.id.lnlTab;
      LinearLayout lnlTab = ViewBindings.findChildViewById(rootView, id);
      if (lnlTab == null) {
        break missingId;
      }

      id = R.id.rltEmoji;
      RelativeLayout rltEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rltEmoji == null) {
        break missingId;
      }

      id = R.id.rltViewPager;
      RelativeLayout rltViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rltViewPager == null) {
        break missingId;
      }

      id = R.id.tvBackABC;
      TextView tvBackABC = ViewBindings.findChildViewById(rootView, id);
      if (tvBackABC == null) {
        break missingId;
      }

      id = R.id.tvChar;
      TextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      id = R.id.vpEmoji;
      // ViewPager here is the androidx class; a layout with another view type under this ID fails
      // with ClassCastException on this assignment.
      ViewPager vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      // Casting the root rather than looking it up means the caller must pass the RelativeLayout
      // itself; another root type raises ClassCastException.
      return new LayoutViewpagerBinding(
          (RelativeLayout) rootView,
          grvImage,
          grvMakeEmoji,
          imgDeleteEmoji,
          imgEmoji,
          imgMakeEmoji,
          imgNext,
          imgPrevious,
          imgaddEmoji,
          lnlTab,
          rltEmoji,
          rltViewPager,
          tvBackABC,
          tvChar,
          vpEmoji);
    }
    // Only reachable through a break, so id is always one of the fourteen IDs tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
