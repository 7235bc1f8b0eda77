/*
 * Wraps the layout_tab_my_creation layout: the inflate methods build the view tree from that
 * layout and hand its root to bind, which finds six required child views by ID and stores them
 * with the root in final fields. Callers get typed access through the public fields and getRoot,
 * and any absent child makes bind throw instead of returning a partly filled object.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class LayoutTabMyCreationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llFlower;

  @NonNull public final LinearLayout llKeyboard;

  @NonNull public final View selectViewFlower;

  @NonNull public final View selectViewKeyboard;

  @NonNull public final TextView tvFlower;

  @NonNull public final TextView tvKeyboard;

  /**
   * Private, so instances come only from bind, after every field has passed its null check.
   */
  private LayoutTabMyCreationBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout llFlower,
      @NonNull LinearLayout llKeyboard,
      @NonNull View selectViewFlower,
      @NonNull View selectViewKeyboard,
      @NonNull TextView tvFlower,
      @NonNull TextView tvKeyboard) {
    this.rootView = rootView;
    this.llFlower = llFlower;
    this.llKeyboard = llKeyboard;
    this.selectViewFlower = selectViewFlower;
    this.selectViewKeyboard = selectViewKeyboard;
    this.tvFlower = tvFlower;
    this.tvKeyboard = tvKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached and takes no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabMyCreationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_tab_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabMyCreationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the ID last tried, so after a break it names the missing view; for example,
    // if ll_flower is found but ll_keyboard is not, the break leaves id at R.id.ll_keyboard and
    // the message names that resource.
    missingId:
    {
      id = R.id.ll_flower;
      LinearLayout llFlower = ViewBindings.findChildViewById(rootView, id);
      if (llFlower == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.select_view_flower;
      View selectViewFlower = ViewBindings.findChildViewById(rootView, id);
      if (selectViewFlower == null) {
        break missingId;
      }

      id = R.id.select_view_keyboard;
      View selectViewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (selectViewKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_flower;
      TextView tvFlower = ViewBindings.findChildViewById(rootView, id);
      if (tvFlower == null) {
        break missingId;
      }

      id = R.id.tv_keyboard;
      TextView tvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout raises ClassCastException
      // here.
      return new LayoutTabMyCreationBinding(
          (LinearLayout) rootView,
          llFlower,
          llKeyboard,
          selectViewFlower,
          selectViewKeyboard,
          tvFlower,
          tvKeyboard);
    }
    // getResourceName turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
