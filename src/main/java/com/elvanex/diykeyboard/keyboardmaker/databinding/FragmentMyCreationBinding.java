/*
 * Inflates or wraps the fragment_my_creation layout, a LinearLayout root holding a
 * TabMyCreationView and a ViewPager2, and exposes both as final fields. Both inflate overloads
 * funnel into bind, which fails unless both children are found.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvanex.diykeyboard.keyboardmaker.R;
import com.elvanex.diykeyboard.keyboardmaker.feature.my_creation.TabMyCreationView;

public final class FragmentMyCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabMyCreationView tabCreation;

  @NonNull
  public final ViewPager2 vpCreation;

  private FragmentMyCreationBinding(@NonNull LinearLayout rootView,
      @NonNull TabMyCreationView tabCreation, @NonNull ViewPager2 vpCreation) {
    this.rootView = rootView;
    this.tabCreation = tabCreation;
    this.vpCreation = vpCreation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout attributes are not resolved against a
    // container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_creation, parent, false);
    // Attaching is done here rather than by the inflater; true with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // tab_creation is checked before vp_creation, so when both are absent the error names
      // tab_creation.
      id = R.id.tab_creation;
      TabMyCreationView tabCreation = ViewBindings.findChildViewById(rootView, id);
      if (tabCreation == null) {
        break missingId;
      }

      id = R.id.vp_creation;
      ViewPager2 vpCreation = ViewBindings.findChildViewById(rootView, id);
      if (vpCreation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentMyCreationBinding((LinearLayout) rootView, tabCreation, vpCreation);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
