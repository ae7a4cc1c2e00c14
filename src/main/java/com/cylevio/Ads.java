/*
 * Platform hooks the game calls to show or hide banners, run interstitial and rewarded ads, share
 * the app and get the rating link.
 */
package com.cylevio;

public interface Ads
{

	public void showhideBanner(boolean isTop, boolean isBottom);

	public void showInterstitial();
	public boolean isInterstitialLoaded();

	public boolean isRewardVideoLoaded();
	public void showRewardVideo();
	public void loadRewardedVideoAd();

	public void shareIt();

	public String getRateUrl();
}
