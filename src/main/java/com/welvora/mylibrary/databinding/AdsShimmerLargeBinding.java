/*
 * Binds the ads_shimmer_large layout, which has the same eight child IDs and view types as
 * ads_native_large but a ShimmerFrameLayout at its root. Callers inflate it, or pass an existing
 * root to bind. bind finds each child in turn and throws at the first one it cannot find, naming
 * that ID. A constructed binding therefore holds a non-null reference for every field.
 */
package com.welvora.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvora.mylibrary.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public final class AdsShimmerLargeBinding implements ViewBinding {
    public final ImageView adAppIcon;
    public final TextView adBody;
    public final AppCompatButton adCallToAction;
    public final TextView adHeadline;
    public final MediaView adMedia;
    public final ConstraintLayout adUnitContent;
    public final CardView cvIconAds;
    /**
     * getRoot returns this as a ShimmerFrameLayout, so shimmer methods can be called on it without
     * a cast.
     */
    private final ShimmerFrameLayout rootView;
    public final TextView tvIcon;

    /**
     * Reached only from bind, once all eight child views are known to exist.
     */
    private AdsShimmerLargeBinding(ShimmerFrameLayout rootView, ImageView adAppIcon, TextView adBody, AppCompatButton adCallToAction, TextView adHeadline, MediaView adMedia, ConstraintLayout adUnitContent, CardView cvIconAds, TextView tvIcon) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adUnitContent = adUnitContent;
        this.cvIconAds = cvIconAds;
        this.tvIcon = tvIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    public static AdsShimmerLargeBinding inflate(LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static AdsShimmerLargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate hand back the ShimmerFrameLayout root,
        // which bind needs. The parent, if given, only contributes layout params until addView
        // runs, and it must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.ads_shimmer_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdsShimmerLargeBinding bind(View rootView) {
        // Each assignment to id comes before its lookup, so id always names the view being
        // searched for. If cv_icon_ads is missing, the nesting exits with id set to
        // R.id.cv_icon_ads.
        int id = R.id.ad_app_icon;
        ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ad_app_icon);
        if (adAppIcon != null) {
            id = R.id.ad_body;
            TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_body);
            if (adBody != null) {
                id = R.id.ad_call_to_action;
                AppCompatButton adCallToAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action);
                if (adCallToAction != null) {
                    id = R.id.ad_headline;
                    TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_headline);
                    if (adHeadline != null) {
                        id = R.id.ad_media;
                        MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, R.id.ad_media);
                        if (adMedia != null) {
                            id = R.id.ad_unit_content;
                            ConstraintLayout adUnitContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ad_unit_content);
                            if (adUnitContent != null) {
                                id = R.id.cv_icon_ads;
                                CardView cvIconAds = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_icon_ads);
                                if (cvIconAds != null) {
                                    id = R.id.tv_icon;
                                    TextView tvIcon = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_icon);
                                    if (tvIcon != null) {
                                        // The root is cast to ShimmerFrameLayout here; a root of
                                        // any other class throws ClassCastException.
                                        return new AdsShimmerLargeBinding((ShimmerFrameLayout) rootView, adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adUnitContent, cvIconAds, tvIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup gets here, and the message carries the resource name held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
