/*
 * Builds AndroidLauncher through Robolectric's full start with a graphics shadow, then checks each
 * job it does for the game. It checks the layout of the game view and both banners, then the
 * interstitial and rewarded-video flows, sharing, the rate link and banner lifecycle calls. Ad
 * loads are posted to the main looper, so the tests idle or step that looper to let them finish.
 * Private state the launcher touches is read or set through reflection.
 */
package com.free.burgerking.cookingpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.cylevio.MyGdxGame;
import com.cylevio.PlayScreen;
import com.game.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Starts the launcher as Android does and runs each of its jobs through the first commit's code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

	/**
	 * The package name is appended to this prefix to make the app's store link.
	 */
	private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

	private ActivityController<AndroidLauncher> controller;
	private AndroidLauncher launcher;
	private ShadowLooper mainLooper;

	@Before
	public void start() {
		// Runs create, start and resume in one call.
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		mainLooper = shadowOf(Looper.getMainLooper());
		// Lets the ad loads posted during start finish before any test runs.
		mainLooper.idle();
	}

	private View banner(int id) {
		return launcher.findViewById(id);
	}

	@Test
	public void startAddsTheGameViewAndBothBannersShowingOnlyTheTopOne() {
		RelativeLayout layout = launcher.findViewById(R.id.add);
		// The game view comes first, then the top and the bottom banner.
		assertEquals(3, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView20);
		assertSame(banner(R.id.adViewTop), layout.getChildAt(1));
		assertSame(banner(R.id.adViewBottom), layout.getChildAt(2));
		assertEquals(View.VISIBLE, banner(R.id.adViewTop).getVisibility());
		assertEquals(View.INVISIBLE, banner(R.id.adViewBottom).getVisibility());
		// The launcher hands itself to the game as its ads object.
		assertSame(launcher, MyGdxGame.adsObj);
	}

	@Test
	public void showhideBannerSetsEachBannerOnItsOwn() {
		launcher.showhideBanner(false, true);
		assertEquals(View.INVISIBLE, banner(R.id.adViewTop).getVisibility());
		assertEquals(View.VISIBLE, banner(R.id.adViewBottom).getVisibility());
	}

	@Test
	public void interstitialIsShownWhenLoadedAndReloadedAfterClosing() {
		assertTrue(launcher.isInterstitialLoaded());
		// Showing uses up the loaded interstitial; idling the looper completes the reload.
		launcher.showInterstitial();
		assertFalse(launcher.isInterstitialLoaded());
		mainLooper.idle();
		assertTrue(launcher.isInterstitialLoaded());
	}

	@Test
	public void interstitialWithNoneLoadedOnlyStartsALoad() {
		// The first show uses the loaded ad and posts a reload.
		launcher.showInterstitial();
		// Nothing is loaded now, so this call may only ask for one more.
		launcher.showInterstitial();
		// One task completes a load while another is still queued, so the looper is not idle.
		mainLooper.runOneTask();
		assertTrue(launcher.isInterstitialLoaded());
		assertFalse(mainLooper.isIdle());
	}

	@Test
	public void rewardedVideoWatchedToTheEndGivesTheRewardTime() throws Exception {
		assertTrue(launcher.isRewardVideoLoaded());
		// A load asked for while a video is loaded posts no task.
		launcher.loadRewardedVideoAd();
		assertTrue("no load is asked for while one is loaded", mainLooper.isIdle());

		// The pause flag is set through reflection so the reward can be seen clearing it.
		Field pause = PlayScreen.class.getDeclaredField("is_Pause");
		pause.setAccessible(true);
		pause.setBoolean(null, true);
		PlayScreen.rewardTime = 0;
		launcher.showRewardVideo();
		// A full watch sets 15 s of reward time, unpauses and uses up the video.
		assertEquals(15, PlayScreen.rewardTime);
		assertFalse(pause.getBoolean(null));
		assertFalse(launcher.isRewardVideoLoaded());
	}

	@Test
	public void shareItOffersTheStoreLinkAsPlainText() {
		// Sharing starts a chooser that wraps a plain-text send of the store link.
		launcher.shareIt();
		Intent chooser = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(STORE_LINK + launcher.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateUrlIsTheStoreLinkOfTheRunningPackage() {
		// The package name of the running test build.
		assertEquals(STORE_LINK + "com.game", launcher.getRateUrl());
	}

	@Test
	public void resumePauseAndDestroyReachBothBanners() throws Exception {
		AdView top = mock(AdView.class), bottom = mock(AdView.class);
		setBanner("adViewTop", top);
		setBanner("adViewBottom", bottom);
		// Stop forwards nothing to the banners; each banner must see pause, resume, pause and
		// destroy in that order.
		controller.pause().resume().pause().stop().destroy();
		for (AdView banner : new AdView[] { top, bottom }) {
			InOrder order = inOrder(banner);
			order.verify(banner).pause();
			order.verify(banner).resume();
			order.verify(banner).pause();
			order.verify(banner).destroy();
		}
	}

	/**
	 * Replaces a banner in the launcher's ads object through reflection, so recorded mocks see the
	 * lifecycle calls.
	 */
	private void setBanner(String name, AdView banner) throws Exception {
		Field field = MyAdMobAds.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(launcher.adsObj, banner);
	}
}
