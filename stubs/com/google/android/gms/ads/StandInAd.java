// Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ads are served.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Load state shared by the stand-in ads: a load completes on the main thread, as the real SDK
 * answers, and marks the ad loaded before its callback runs.
 */
public class StandInAd {
    private boolean loaded;

    public void load(final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                onLoaded.run();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Takes a loaded ad for showing; false when none is loaded.
     */
    public boolean take() {
        boolean was = loaded;
        loaded = false;
        return was;
    }
}
