/*
 * Binds the home layout's two RecyclerViews, the category list and the theme list, to final fields
 * of one object. inflate always inflates detached, adds the root to the parent only when
 * attachToParent is set, and then delegates to bind. bind looks up each list by id in declaration
 * order and returns a binding only when both exist. Otherwise it throws, naming the first id it
 * could not find.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvTheme;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvCategory, @NonNull RecyclerView rcvTheme) {
    this.rootView = rootView;
    this.rcvCategory = rcvCategory;
    this.rcvTheme = rcvTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind casts to ConstraintLayout; the
    // optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcv_category;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it names the view that was not
      // found. For example, if rcv_category exists but rcv_theme does not, the exception carries
      // the resource name of rcv_theme.
      id = R.id.rcv_theme;
      RecyclerView rcvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcvTheme == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, rcvCategory, rcvTheme);
    }
    // getResourceName gives the full package:id/name form, so the message identifies the view even
    // across modules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
