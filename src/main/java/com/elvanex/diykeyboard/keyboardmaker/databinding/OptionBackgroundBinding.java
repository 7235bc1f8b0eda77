/*
 * Binds the option_background layout, a FrameLayout root with three required children: a
 * ConstraintLayout, a LinearLayout and a RecyclerView. inflate builds the tree and passes it to
 * bind, which returns all three with the root, or throws naming the first ID it cannot find.
 */
package com.elvanex.diykeyboard.keyboardmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.diykeyboard.keyboardmaker.R;

public final class OptionBackgroundBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final RecyclerView rvOptionsBackground;

    /**
     * Private; reached only from bind after each of the three lookups returned non-null.
     */
    private OptionBackgroundBinding(
        @NonNull FrameLayout rootView,
        @NonNull ConstraintLayout layoutContent,
        @NonNull LinearLayout layoutLoading,
        @NonNull RecyclerView rvOptionsBackground) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutLoading = layoutLoading;
        this.rvOptionsBackground = rvOptionsBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached and without layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionBackgroundBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the FrameLayout root, not parent; attaching
        // is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.option_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionBackgroundBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out and is reported.
        int id;
        // id tracks the current lookup; for example, if layout_content and layout_loading resolve
        // but rv_options_background does not, the break leaves id at R.id.rv_options_background
        // and that name is reported.
        missingId:
        {
            id = R.id.layout_content;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.rv_options_background;
            RecyclerView rvOptionsBackground = ViewBindings.findChildViewById(rootView, id);
            if (rvOptionsBackground == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new OptionBackgroundBinding((FrameLayout) rootView, layoutContent, layoutLoading,
                rvOptionsBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
