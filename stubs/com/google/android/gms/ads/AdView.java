// Stand-in for the Google Mobile Ads SDK (not served by any registry here): a banner view that
// shows only its layout background, no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final StandInAd ad = new StandInAd();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        ad.listener = listener;
    }

    /**
     * Never fetches an ad, unlike the SDK; onAdLoaded still follows on the main thread.
     */
    public void loadAd(AdRequest request) {
        ad.load();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
