/*
 * Binds the dialog_preview layout, a ConstraintLayout root holding three TextViews, a FrameLayout,
 * an ImageView and a RecyclerView, to typed public fields. Each inflate overload inflates the
 * layout and passes its root to bind, which checks the six children in declaration order and
 * throws a NullPointerException naming the first id it cannot find. The binding holds only view
 * references; it sets no adapter, content or listener on any view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RecyclerView rcvThemesSuggest;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSeemore;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private DialogPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDownload, @NonNull FrameLayout frNative, @NonNull ImageView ivThumbnail, @NonNull RecyclerView rcvThemesSuggest, @NonNull TextView tvCategory, @NonNull TextView tvSeemore) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.frNative = frNative;
    this.ivThumbnail = ivThumbnail;
    this.rcvThemesSuggest = rcvThemesSuggest;
    this.tvCategory = tvCategory;
    this.tvSeemore = tvSeemore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // parent while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    // Attaching by hand needs parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // If btn_download and a later id are both missing, only btn_download is reported, since the
      // first miss breaks out.
      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.rcv_themes_suggest;
      RecyclerView rcvThemesSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rcvThemesSuggest == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_seemore;
      TextView tvSeemore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeemore == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DialogPreviewBinding((ConstraintLayout) rootView, btnDownload, frNative, ivThumbnail, rcvThemesSuggest, tvCategory, tvSeemore);
    }
    // Only reached by a break, with id left at the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
