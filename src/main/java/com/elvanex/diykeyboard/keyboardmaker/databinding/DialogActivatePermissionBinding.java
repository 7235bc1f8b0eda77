/*
 * Binds the dialog_activate_permission layout: a ConstraintLayout root and fourteen child views,
 * namely frame, image and linear layouts, text views and two MovableText views. Each is exposed as
 * a non-null public field. inflate creates the tree and delegates to bind. bind resolves the
 * fourteen ids one at a time in a fixed order, from fr_native through tv_you_can_select. On the
 * first id not found, bind stops and throws a NullPointerException naming it. Only when every
 * lookup succeeds does bind pass all views to the private constructor, so a binding never holds a
 * null child.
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

import com.elvanex.diykeyboard.keyboardmaker.R;
import com.elvanex.diykeyboard.keyboardmaker.views.MovableText;

public final class DialogActivatePermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final FrameLayout frPer;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final LinearLayout layoutStep;

  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final ImageView switchPer1;

  @NonNull
  public final ImageView switchPer2;

  @NonNull
  public final TextView title;

  /**
   * Typed as MovableText, so the view with id tv_step1 must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final MovableText tvStep1;

  @NonNull
  public final MovableText tvStep2;

  @NonNull
  public final TextView tvYouCanSelect;

  /**
   * Parameters follow the same order as the lookups in bind, and each is stored in the field of
   * the same name.
   */
  private DialogActivatePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frNative, @NonNull FrameLayout frPer, @NonNull ImageView header,
      @NonNull ImageView ivStep1, @NonNull LinearLayout layoutStep,
      @NonNull LinearLayout layoutStep1, @NonNull LinearLayout layoutStep2,
      @NonNull ImageView step2, @NonNull ImageView switchPer1, @NonNull ImageView switchPer2,
      @NonNull TextView title, @NonNull MovableText tvStep1, @NonNull MovableText tvStep2,
      @NonNull TextView tvYouCanSelect) {
    this.rootView = rootView;
    this.frNative = frNative;
    this.frPer = frPer;
    this.header = header;
    this.ivStep1 = ivStep1;
    this.layoutStep = layoutStep;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.step2 = step2;
    this.switchPer1 = switchPer1;
    this.switchPer2 = switchPer2;
    this.title = title;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvYouCanSelect = tvYouCanSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivatePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivatePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent gives the root matching layout params, while false keeps the root as
    // the returned view. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_activate_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivatePermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If title and tv_step2 were
      // both absent, title would be reported, since it is checked first.
      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.fr_per;
      FrameLayout frPer = ViewBindings.findChildViewById(rootView, id);
      if (frPer == null) {
        break missingId;
      }

      id = R.id.header;
      // The lookup searches the descendants of rootView, not rootView itself.
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.layout_step;
      LinearLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layout_step1;
      LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layout_step2;
      LinearLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.switch_per1;
      ImageView switchPer1 = ViewBindings.findChildViewById(rootView, id);
      if (switchPer1 == null) {
        break missingId;
      }

      id = R.id.switch_per2;
      ImageView switchPer2 = ViewBindings.findChildViewById(rootView, id);
      if (switchPer2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      // Throws ClassCastException if the view under tv_step1 is not a MovableText.
      MovableText tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      MovableText tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_you_can_select;
      TextView tvYouCanSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvYouCanSelect == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. The cast throws if the
      // root is not a ConstraintLayout.
      return new DialogActivatePermissionBinding((ConstraintLayout) rootView, frNative, frPer,
          header, ivStep1, layoutStep, layoutStep1, layoutStep2, step2, switchPer1, switchPer2,
          title, tvStep1, tvStep2, tvYouCanSelect);
    }
    // id was last set before the failed lookup, so this names the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
