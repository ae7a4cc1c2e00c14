/*
 * Android activity that hosts the game view inside the actvity_main layout and serves as the
 * game's Ads implementation. onCreate fills the store URLs, embeds the game view in the layout,
 * and then builds MyAdMobAds on the same layout. The ad calls forward to MyAdMobAds and do
 * nothing, or return false, while it is null. The activity's resume, pause and destroy callbacks
 * are passed on to it.
 */
package com.free.burgerking.cookingpoint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.cylevio.Ads;
import com.cylevio.MyGdxGame;
import com.game.R;

public class AndroidLauncher extends AndroidApplication implements Ads {

	MyAdMobAds adsObj;
	RelativeLayout rl;
	Activity activityObj;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// useWakelock keeps the screen on while the game runs.
		config.useWakelock = true;
		// This must run before getRateUrl is used, because RateUrl is only set in store.
		MoreDetails.store(this);
		setContentView(R.layout.actvity_main);
		rl=findViewById(R.id.add);
		// The game view goes in first; MyAdMobAds then finds its banner views in the same layout
		// and brings them in front of it.
		rl.addView(initializeForView( new MyGdxGame(this), config));

		activityObj=this;
		adsObj=new MyAdMobAds(this, rl);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(adsObj!=null)
			adsObj.resume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(adsObj!=null)
			adsObj.pause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(adsObj!=null)
			adsObj.destroy();
	}
	@Override
	public String getRateUrl() {
		return MoreDetails.RateUrl;
	}
	@Override
	public void showRewardVideo() {
		if(adsObj!=null)
			adsObj.showRewardVideo();
	}
	@Override
	public void showInterstitial() {
		if(adsObj!=null)
			adsObj.showInterstitial();
	}
	@Override
	public boolean isInterstitialLoaded() {
		return (adsObj!=null)?adsObj.isInterstitialLoaded():false;
	}

	@Override
	public void showhideBanner(boolean isTop, boolean isBottom) {
		if(adsObj!=null)
			adsObj.showhidebanner(isTop, isBottom);
	}
	@Override
	public boolean isRewardVideoLoaded() {
		return (adsObj!=null)?adsObj.isRewardVideoLoaded():false;
	}
	@Override
	public void loadRewardedVideoAd() {
		if(adsObj!=null)
			adsObj.loadRewardedVideoAd();
	}
	@Override
	public void shareIt() {
		// The shared text is a store link built from this app's package name, offered through the
		// system chooser.
		String  shareBody = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, " Burger King Plazza");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

}
