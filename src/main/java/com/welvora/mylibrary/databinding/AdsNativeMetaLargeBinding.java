/*
 * Binds the ads_native_meta_large layout, whose root is a NativeAdView, to seven typed child
 * fields, including an advertiser TextView and a RelativeLayout content container. inflate creates
 * the layout root and then delegates to bind. bind resolves the children one at a time and gives
 * up at the first missing ID. Every field of a returned binding is therefore non-null.
 */
package com.welvora.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvora.mylibrary.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdsNativeMetaLargeBinding implements ViewBinding {
    public final TextView adAdvertiser;
    public final ImageView adAppIcon;
    public final TextView adBody;
    public final AppCompatButton adCallToAction;
    public final TextView adHeadline;
    public final MediaView adMedia;
    public final RelativeLayout adUnitContent;
    /**
     * Exposed only through getRoot, which returns it as a NativeAdView.
     */
    private final NativeAdView rootView;

    /**
     * Called from bind alone, after each of the seven lookups returned a view.
     */
    private AdsNativeMetaLargeBinding(NativeAdView rootView, TextView adAdvertiser, ImageView adAppIcon, TextView adBody, AppCompatButton adCallToAction, TextView adHeadline, MediaView adMedia, RelativeLayout adUnitContent) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adUnitContent = adUnitContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static AdsNativeMetaLargeBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root keeps only the layout params declared
        // in its own XML.
        return inflate(inflater, null, false);
    }

    public static AdsNativeMetaLargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root. The optional addView
        // below does the attaching, so a true attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.ads_native_meta_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdsNativeMetaLargeBinding bind(View rootView) {
        // The lookup order starts with ad_advertiser, and id follows each step. If ad_advertiser
        // is present but ad_headline is not, id ends as R.id.ad_headline.
        int id = R.id.ad_advertiser;
        TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_advertiser);
        if (adAdvertiser != null) {
            id = R.id.ad_app_icon;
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
                                // ad_unit_content must be a RelativeLayout in this layout, unlike
                                // the ConstraintLayout used in ads_native_large; a view of another
                                // class fails the cast.
                                RelativeLayout adUnitContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ad_unit_content);
                                if (adUnitContent != null) {
                                    // rootView must be a NativeAdView, or this cast throws.
                                    return new AdsNativeMetaLargeBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adUnitContent);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message reports the resource name of the first ID whose lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
