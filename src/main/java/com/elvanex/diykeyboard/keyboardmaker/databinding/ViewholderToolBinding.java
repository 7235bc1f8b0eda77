/*
 * Wraps the viewholder_tool layout, whose root must be a ConstraintLayout, and exposes two
 * ImageViews, a plain View and a MovableText. inflate creates the view and hands it to bind, which
 * looks up iv_reward, iv_tool, select_view and tv_tool in that order. The first id not found ends
 * binding with a NullPointerException naming it; when all four are present, bind returns a binding
 * holding them with the root.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;
import com.elvanex.diykeyboard.keyboardmaker.views.MovableText;

public final class ViewholderToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivTool;

  /**
   * Declared as plain View, so select_view may be any widget type.
   */
  @NonNull
  public final View selectView;

  /**
   * Typed as the app's MovableText, so the tv_tool entry in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final MovableText tvTool;

  /**
   * Only bind invokes this, after all four children were found.
   */
  private ViewholderToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReward,
      @NonNull ImageView ivTool, @NonNull View selectView, @NonNull MovableText tvTool) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.ivTool = ivTool;
    this.selectView = selectView;
    this.tvTool = tvTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no resolved layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attachToRoot false keeps the returned view the
    // layout root.
    View root = inflater.inflate(R.layout.viewholder_tool, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderToolBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The lookup order decides the reported id: if iv_tool and tv_tool are both missing, the
      // message names iv_tool.
      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_tool;
      ImageView ivTool = ViewBindings.findChildViewById(rootView, id);
      if (ivTool == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_tool;
      // The typed assignment checks the class, so a tv_tool view that is not a MovableText throws
      // ClassCastException.
      MovableText tvTool = ViewBindings.findChildViewById(rootView, id);
      if (tvTool == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else the cast throws ClassCastException.
      return new ViewholderToolBinding((ConstraintLayout) rootView, ivReward, ivTool, selectView,
          tvTool);
    }
    // The exception text uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
