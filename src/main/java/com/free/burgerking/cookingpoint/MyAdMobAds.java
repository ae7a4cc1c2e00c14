/*
 * Holds the AdMob banner, interstitial and rewarded-video objects behind the game's Ads calls. The
 * constructor reads the unit ids from string resources, loads both banners, creates and loads the
 * interstitial, and sets up the rewarded video, in that order, because each load needs its object
 * created first. Calls that touch ads or views are posted with runOnUiThread. The interstitial
 * reloads itself after each close. The rewarded video reloads only when loadRewardedVideoAd is
 * called, guarded by the islodedReward flag, and its close and reward callbacks call into
 * PlayScreen.
 */
package com.free.burgerking.cookingpoint;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cylevio.PlayScreen;
import com.game.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MyAdMobAds {
    private Activity activityObj;
    private RelativeLayout layout;

    //Banner AdMob
    private AdView adViewTop;
    private AdView adViewBottom;
    //End Banner

    //Intsrtial AdMob
    private InterstitialAd interstitialAdObj;
    //End Intsrtial

    //RewardedVideo AdMob
    private RewardedVideoAd rewardedVideoAdObj;
    /**
     * Set true by the load callback and false on close; isRewardVideoLoaded returns it, and
     * loadRewardedVideoAd skips loading while it is true.
     */
    boolean islodedReward = false;
    //End RewardedVideo AdMob

    //ID's And Test Device
    private String app_banner_id;
    private String app_interstitial_id;
    private String app_reward_id;
    private String app_test_device;
    //End Id's And Test Devise

    //Constructor
    public MyAdMobAds(Activity activityObj, RelativeLayout rl) {
        this.activityObj = activityObj;
        this.layout = rl;

        // All four ids come from string resources, so each one must be defined there.
        app_banner_id = activityObj.getString(R.string.app_banner_id);
        app_interstitial_id = activityObj.getString(R.string.app_interstitial_id);
        app_reward_id = activityObj.getString(R.string.app_reward_id);
        app_test_device = activityObj.getString(R.string.app_test_device_id);

        loadBanner();
        // createInterstitial must run before loadIntersitial, which calls loadAd on the object it
        // creates.
        createInterstitial();
        loadIntersitial();

        createRewardVideo();
        loadRewardedVideoAd();
    }

    //Banner Ads Methods
    public void loadBanner() {
        // Both views must exist in the passed layout; otherwise findViewById returns null and
        // loadAd below throws.
        adViewTop = layout.findViewById(R.id.adViewTop);
        adViewBottom = layout.findViewById(R.id.adViewBottom);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Each banner request registers the test device id.
        adRequestBuilder.addTestDevice(app_test_device);
        adViewTop.loadAd(adRequestBuilder.build());

        AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
        adRequestBuilder1.addTestDevice(app_test_device);
        adViewBottom.loadAd(adRequestBuilder1.build());

        // Raises the banners above the game view that was added to the layout earlier.
        adViewTop.bringToFront();
        adViewBottom.bringToFront();

        adViewBottom.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        // The banners start with the top one shown and the bottom one hidden.
        showhidebanner(true, false);
    }

    public void showhidebanner(final boolean isTop, final boolean isBottom) {
        // Android views may only be changed on the UI thread; INVISIBLE hides a banner but keeps
        // its space in the layout.
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTop)
                    adViewTop.setVisibility(View.VISIBLE);
                else
                    adViewTop.setVisibility(View.INVISIBLE);

                if (isBottom)
                    adViewBottom.setVisibility(View.VISIBLE);
                else
                    adViewBottom.setVisibility(View.INVISIBLE);

            }
        });
    }

    public void resume() {
        if (adViewTop != null)
            adViewTop.resume();
        if (adViewBottom != null)
            adViewBottom.resume();
    }

    public void pause() {
        if (adViewTop != null)
            adViewTop.pause();
        if (adViewBottom != null)
            adViewBottom.pause();
    }

    public void destroy() {
        if (adViewTop != null)
            adViewTop.destroy();
        if (adViewBottom != null)
            adViewBottom.destroy();
        // The rewarded video is released with the activity context it was created with.
        if (rewardedVideoAdObj != null)
            rewardedVideoAdObj.destroy(activityObj);
    }
    //End Banner Ads Methods

    //Intertial Ads Methods
    public void createInterstitial() {
        interstitialAdObj = new InterstitialAd(activityObj);
        interstitialAdObj.setAdUnitId(app_interstitial_id);
        interstitialAdObj.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
                // The next interstitial is requested as soon as one closes, so a later show has
                // one ready.
                loadIntersitial();
            }
        });
    }

    private void loadIntersitial() {
        // Unlike the banner requests, this one registers no test device.
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAdObj.loadAd(interstitialRequest);
    }

    public void showInterstitial() {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When nothing is loaded yet, the call shows nothing and only starts a load.
                if (interstitialAdObj.isLoaded()) {
                    interstitialAdObj.show();
                } else {
                    loadIntersitial();
                }
            }
        });
    }

    public boolean isInterstitialLoaded() {
        return interstitialAdObj.isLoaded();
    }

    //End Interstial Ads Methods

    //RewardedVideo Ads Methods
    boolean isfullwatch;

    private void createRewardVideo() {
        // Initialised here with the application id before the rewarded instance is fetched.
        MobileAds.initialize(activityObj, activityObj.getString(R.string.app_id));
        rewardedVideoAdObj = MobileAds.getRewardedVideoAdInstance(activityObj);
        rewardedVideoAdObj.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // A fresh ad resets isfullwatch, so the next close is judged on its own.
                islodedReward = true;
                isfullwatch = false;
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {

                // Closing before onRewarded has run, for example after skipping halfway, opens
                // PlayScreen's result panel; after a full watch the reward path has already run
                // and the panel is skipped.
                if (!isfullwatch)
                    PlayScreen.playScreen.resultPannel();

                // No new load starts here; the next loadRewardedVideoAd call finds the flag false
                // and requests one.
                islodedReward = false;
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                isfullwatch = true;
                // isfullwatch is set before the reward is granted, so the close that follows skips
                // the result panel.
                PlayScreen.rewardPoint();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // islodedReward is left unchanged here.
                isfullwatch = false;
            }
        });
        // This requests the first rewarded load; the constructor's own call right after it posts
        // another request, because the flag stays false until the load callback runs.
        loadRewardedVideoAd();
    }

    public void loadRewardedVideoAd() {
        // Skips the request while an ad is loaded and not yet closed; loadAd itself runs on the UI
        // thread.
        if (!islodedReward)
            activityObj.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardedVideoAdObj.loadAd(app_reward_id, new AdRequest.Builder().build());
                }
            });
    }

    public boolean isRewardVideoLoaded() {
        return islodedReward;
    }

    public void showRewardVideo() {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // show is called without checking islodedReward, so callers can check
                // isRewardVideoLoaded first.
                rewardedVideoAdObj.show();
            }
        });
    }

    //End RewardedVideo Methods

    public void showToast(final String text) {
        // Toasts are made on the UI thread, so this method can be called from any thread.
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activityObj, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
