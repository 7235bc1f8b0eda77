// Stand-in for the maker's ads library (com.welvora.library), which can't be had: holds the native ad's
// container and ad ids.
package com.welvora.library.ads.native_ads;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class NativeBuilder {
    private final FrameLayout frAds;
    private ArrayList<String> listIdAdMain = new ArrayList<>();

    public NativeBuilder(Context context, FrameLayout frAds, int layoutShimmer, int layoutNative, int layoutNativeMeta) {
        this.frAds = frAds;
    }

    public FrameLayout getFrAds() {
        return frAds;
    }

    public ArrayList<String> getListIdAdMain() {
        return listIdAdMain;
    }

    public void setListIdAdMain(ArrayList<String> listIdAdMain) {
        this.listIdAdMain = listIdAdMain;
    }
}
