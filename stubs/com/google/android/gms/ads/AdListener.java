// Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ads are served.
package com.google.android.gms.ads;

/**
 * Callbacks of a banner or interstitial; every one does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
