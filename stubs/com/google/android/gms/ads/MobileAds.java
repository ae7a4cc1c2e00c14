// Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ads are served.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new StandInRewardedVideoAd();
    }

    /**
     * A loaded video, once shown, is watched to the end: opened, started, rewarded, closed.
     */
    private static class StandInRewardedVideoAd implements RewardedVideoAd {
        private final StandInAd ad = new StandInAd();
        private RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            ad.load(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdLoaded();
                    }
                }
            });
        }

        @Override
        public void show() {
            // Runs every callback synchronously inside show(), unlike the SDK, whose callbacks
            // follow the user's viewing.
            if (ad.take()) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        }

        /** Lets go of the listener, and through it of the activity; a load still under way tells no one. */
        @Override
        public void destroy(Context context) {
            listener = null;
        }
    }
}
