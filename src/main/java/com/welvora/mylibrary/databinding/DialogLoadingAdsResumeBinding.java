/*
 * Binds the dialog_loading_ads_resume layout to a ConstraintLayout root and three children: a
 * Lottie animation view, a progress bar and a RelativeLayout. inflate builds the root and passes
 * it to bind. bind checks the children in a fixed order, so a returned binding has all three
 * fields set.
 */
package com.welvora.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvora.mylibrary.R;

public final class DialogLoadingAdsResumeBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final ProgressBar progressBar;
    public final RelativeLayout rlAnimation;
    private final ConstraintLayout rootView;

    /**
     * Only bind constructs instances, and only once none of the three lookups returned null.
     */
    private DialogLoadingAdsResumeBinding(ConstraintLayout rootView, LottieAnimationView animationView, ProgressBar progressBar, RelativeLayout rlAnimation) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.rlAnimation = rlAnimation;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogLoadingAdsResumeBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no container supplying layout params.
        return inflate(inflater, null, false);
    }

    public static DialogLoadingAdsResumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root for bind.
        // Attaching happens afterwards through addView, which fails on a null parent.
        View root = inflater.inflate(R.layout.dialog_loading_ads_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoadingAdsResumeBinding bind(View rootView) {
        // Before each lookup, id is set to that view's ID. A missing rl_animation therefore leaves
        // id equal to R.id.rl_animation for the error message.
        int id = R.id.animation_view;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animation_view);
        if (animationView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar != null) {
                id = R.id.rl_animation;
                RelativeLayout rlAnimation = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_animation);
                if (rlAnimation != null) {
                    // The cast requires the root to be a ConstraintLayout, or it throws
                    // ClassCastException.
                    return new DialogLoadingAdsResumeBinding((ConstraintLayout) rootView, animationView, progressBar, rlAnimation);
                }
            }
        }
        // Reached when any of the three lookups fails, and the message reports the resource name
        // for id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
