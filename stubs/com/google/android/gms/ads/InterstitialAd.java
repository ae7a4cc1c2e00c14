// Stand-in for the Google Mobile Ads SDK (not served by any registry here): showing a loaded ad
// closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final StandInAd ad = new StandInAd();
    private AdListener listener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        ad.load(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public void show() {
        if (ad.take() && listener != null) {
            listener.onAdClosed();
        }
    }
}
