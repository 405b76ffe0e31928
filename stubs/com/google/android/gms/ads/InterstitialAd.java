// Stand-in for the ads SDK's InterstitialAd: ads are not rebuilt here. A load finishes at once;
// show() draws nothing, and the shown ad needs a new load.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null;
    }

    public void show() {
        loaded = false;
    }
}
