// Stand-in for the maker's ads library (com.welvora.library), which can't be had: holds the banner's ad ids.
package com.welvora.library.ads.banner_ads;

import java.util.ArrayList;

public class BannerBuilder {
    private ArrayList<String> listId = new ArrayList<>();

    public BannerBuilder isIdApi() {
        return this;
    }

    public ArrayList<String> getListId() {
        return listId;
    }

    public void setListId(ArrayList<String> listId) {
        this.listId = listId;
    }
}
