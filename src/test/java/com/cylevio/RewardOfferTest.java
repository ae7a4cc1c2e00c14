/*
 * Ends level 3 with a recorded platform Ads object and checks when the rewarded-video offer
 * replaces the result panel. The offer appears only if the target is missed, a video is loaded and
 * no reward was taken before. The tests then follow each way out of it: the video button, the
 * close cross, a full watch and an early close, whose callbacks the tests make themselves.
 */
package com.cylevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Before;
import org.junit.Test;

/**
 * The rewarded-video offer at the end of a level, with the platform's Ads calls recorded.
 */
public class RewardOfferTest extends GameHarness {

	private Ads ads;

	@Before
	public void recordAds() {
		ads = mock(Ads.class);
		// A video counts as loaded unless a test says otherwise.
		when(ads.isRewardVideoLoaded()).thenReturn(true);
	}

	/** Plays level 3 with the platform's ads and runs its clock out with the given score. */
	private void endLevel(int score) {
		// The screen must see the platform's ads when it is built, so they are set before the
		// level starts.
		MyGdxGame.adsObj = ads;
		startLevel(3, 0);
		PlayScreen.finalScore = score;
		PlayScreen.startTime = System.currentTimeMillis() - 200_000;
		// 160 frames give the end of service time to bring up either the offer or the result
		// panel.
		frames(160);
	}

	private boolean offered() {
		return shown("reward/rewardpannel.png").size > 0;
	}

	@Test
	public void theOfferAppearsAloneOnlyWithTheTargetMissedAVideoReadyAndNoneTaken() {
		int target = NewItemAdd.score[3];
		// Meeting the target exactly counts as passing, so no offer appears and the result panel
		// opens with its restart button.
		endLevel(target);
		assertFalse(offered());
		first("resultui/res.png");
		frames(100);
		tap(first("resultui/homebtn.png"));
		assertTrue(game.getScreen() instanceof MainPage);

		endLevel(target - 1);
		assertTrue(offered());
		for (String button : new String[] { "resultui/res.png", "resultui/homebtn.png", "resultui/next.png" }) {
			assertEquals(button, 0, shown(button).size);
		}

		// A reward already taken stops a second offer.
		PlayScreen.isRewardBool = true;
		endLevel(target - 1);
		assertFalse(offered());
		until(() -> shown("resultui/failed.png").size > 0, 60);

		PlayScreen.isRewardBool = false;
		when(ads.isRewardVideoLoaded()).thenReturn(false);
		endLevel(target - 1);
		assertFalse(offered());
		until(() -> shown("resultui/failed.png").size > 0, 60);
	}

	@Test
	public void theVideoButtonAsksForTheVideoWhoseRewardPlaysOnFifteenSeconds() {
		endLevel(0);
		// The static reference that callbacks from outside use to reach the screen on show.
		assertSame(play, PlayScreen.playScreen);
		tap(first("reward/videobutton.png"));
		verify(ads).showRewardVideo();
		assertFalse(offered());

		// What MyAdMobAds calls when the video was watched to its end.
		PlayScreen.rewardPoint();
		frames(1);
		// The reward puts 15 s on the clock, unpauses, and play resumes with fresh orders.
		assertEquals(15, PlayScreen.displayTime);
		assertFalse(PlayScreen.is_Pause);
		until(() -> play.finalOrderList.size() > 0, 60);
		assertEquals(14, serve(0));

		// When those 15 s run out the level ends a second time, with no offer and the failed panel
		// with retry.
		elapse(15_000);
		frames(200);
		assertFalse(offered());
		first("resultui/failed.png");
		first("resultui/retry.png");
	}

	@Test
	public void theCloseCrossOpensTheResultPanel() {
		endLevel(0);
		tap(first("reward/rewardcross.png"));
		frames(100);
		assertFalse(offered());
		first("resultui/failed.png");
	}

	@Test
	public void aVideoClosedBeforeItsEndOpensTheResultPanelOfTheScreenOnShow() {
		endLevel(0);
		tap(first("reward/videobutton.png"));
		// What MyAdMobAds calls when the video was closed early.
		PlayScreen.playScreen.resultPannel();
		frames(100);
		assertFalse(offered());
		assertEquals(0, shown("reward/videobutton.png").size);
		first("resultui/failed.png");
	}
}
