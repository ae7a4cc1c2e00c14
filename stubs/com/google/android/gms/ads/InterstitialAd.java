// Stand-in for the Google Mobile Ads SDK (not served by any registry here): showing a loaded ad
// closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final StandInAd ad = new StandInAd();
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        ad.listener = listener;
    }

    public void loadAd(AdRequest request) {
        ad.load();
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    /**
     * Shows nothing and calls onAdClosed at once, unlike the SDK's full-screen ad.
     */
    public void show() {
        if (ad.take() && ad.listener != null) {
            ad.listener.onAdClosed();
        }
    }
}
