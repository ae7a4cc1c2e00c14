// Stand-in for the Google Mobile Ads SDK (not served by any registry here).
package com.google.android.gms.ads.reward;

/**
 * The reward a watched video grants; the game reads nothing of it.
 */
public interface RewardItem {
}
