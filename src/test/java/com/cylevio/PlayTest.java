/*
 * Plays levels through the harness with a fixed order kind and checks what a player sees and
 * keeps. Orders, awards, timeouts, pause, the quit dialog, stars, next and retry, saved progress
 * and unlock screens are each covered. Every check reads the screen's static fields, its labels,
 * or the asset paths of visible images. The tests never wait on real time; they shift clock stamps
 * or force the level's start time into the past with endLevel.
 */
package com.cylevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Playing a level: orders, the level clock, pause, the quit dialog, the result and progress.
 */
public class PlayTest extends GameHarness {

	/** Runs the level clock out and waits for the result panel's buttons. */
	protected void endLevel() {
		// Two hundred seconds is more than the longest level time tested, 120 s, so the next frame
		// ends the level.
		PlayScreen.startTime = System.currentTimeMillis() - 200_000;
		// The result buttons get their listeners only once the panel is in place. That can take up
		// to 400 frames; then 30 more let it settle before it is inspected.
		until(() -> (play.imgNext != null && play.imgNext.getListeners().size > 0)
				|| (play.imgRetry != null && play.imgRetry.getListeners().size > 0), 400);
		frames(30);
	}

	/**
	 * Collects the tray images on the board in child order, ignoring other kinds of image.
	 */
	private List<String> boardItems() {
		List<String> items = new ArrayList<>();
		for (Actor actor : PlayScreen.groupbasic1.getChildren()) {
			String path = asset(actor);
			if (path.startsWith("trayburger/") || path.startsWith("traydesserts/")) {
				items.add(path);
			}
		}
		return items;
	}

	@Test
	public void ordersOfEachKindAppearAndTheRightItemsServeThem() {
		// Kind 0 is a burger alone, kind 1 a burger with a drink and kind 2 a drink alone, as the
		// checks below show.
		for (int kind = 0; kind < 3; kind++) {
			startLevel(1, kind);
			List<String> expected = new ArrayList<>();
			for (int id : play.finalOrderList) {
				expected.add("trayburger/" + id + ".png");
			}
			if (kind > 0) {
				expected.add("traydesserts/" + play.imgDrinks.id + ".png");
			}
			assertEquals(kind == 2, play.finalOrderList.isEmpty());
			assertEquals(expected, boardItems());

			int award = serve(0);
			// A burger order served at once earns 14, with or without its drink; a drink alone
			// earns 10. The popup image is named after the award.
			assertEquals(kind == 2 ? 10 : 14, award);
			first("score/" + award + ".png");
			assertEquals(String.valueOf(PlayScreen.finalScore), play.finalLable.getText().toString());
			// A new order, seen as a new start stamp, must follow a served one.
			long served = PlayScreen.pStartTime;
			until(() -> PlayScreen.pStartTime != served, 60);
		}
	}

	@Test
	public void awardsFollowTheSpeedBracketsOfEachOrderKind() {
		// Each case is {kind, seconds on the order, award}. A burger earns 12 at 6 s and 10 at 11
		// s, or 13 and 12 with a drink. A drink alone earns 10 at 3 s, 8 at 4 s and 6 at 7 s.
		int[][] cases = { { 0, 6, 12 }, { 0, 11, 10 }, { 1, 6, 13 }, { 1, 11, 12 }, { 2, 3, 10 }, { 2, 4, 8 },
				{ 2, 7, 6 } };
		for (int[] c : cases) {
			startLevel(1, c[0]);
			assertEquals("kind " + c[0] + " after " + c[1] + " s", c[2], serve(c[1]));
		}
	}

	@Test
	public void aWrongLayerOrDrinkThrowsTheTrayAwayAndTheOrderStays() {
		startLevel(8, 1);
		List<Integer> order = new ArrayList<>(play.finalOrderList);
		tap(button(order.get(0)));
		// A second layer that differs from the order: 4, unless the order's second layer is 4,
		// then 2.
		tap(button(order.get(1) == 4 ? 2 : 4));
		frames(15);
		// The wrong layer empties the tray and sets the layer index back to the start.
		assertEquals(0, PlayScreen.groupAction.getChildren().size);
		assertEquals(0, play.indexItem);

		tap(button(order.get(0)));
		tap(button(play.imgDrinks.id == 12 ? 13 : 12));
		frames(15);
		assertEquals(0, PlayScreen.groupAction.getChildren().size);
		assertEquals(0, PlayScreen.groupDrinks.getChildren().size);
		// Neither mistake touches the order or the score, and the same order still earns the full
		// 14.
		assertEquals(order, play.finalOrderList);
		assertEquals(0, PlayScreen.finalScore);
		assertEquals(14, serve(0));
	}

	@Test
	public void anOrderWhoseTimerRunsOutIsDroppedAndANewOneAppears() {
		startLevel(1, 2);
		MyImage dropped = play.imgDrinks;
		// Eleven seconds is past a drink-only order's time, so its timer bar drops to empty on the
		// next frames.
		elapse(11_000);
		frames(2);
		assertEquals(0, play.pYellow.getHeight(), 0);
		// The next order is a burger: a drink-only order is never followed by another.
		until(() -> play.finalOrderList.size() > 0, 60);
		assertFalse(dropped.hasParent());
		assertEquals(0, PlayScreen.finalScore);
		assertTrue(System.currentTimeMillis() - PlayScreen.pStartTime < 5_000);

		// The dropped drink is no longer asked for.
		tap(button(dropped.id));
		frames(10);
		assertEquals(0, play.indexDrinks);
		assertEquals(0, PlayScreen.groupDrinks.getChildren().size);
	}

	@Test
	public void theLevelClockTicksInItsLastTenSecondsThenEndsInTheResult() {
		startLevel(1, 0);
		assertEquals("01:00", play.timelabel.getText().toString());
		// A recorded sound replaces the tick so its play calls can be checked.
		MyGdxGame.timer = mock(Sound.class);
		elapse(50_000);
		frames(1);
		assertEquals(10, PlayScreen.displayTime);
		// About a second of frames at the last ten seconds must play the tick at least once.
		frames(35);
		verify(MyGdxGame.timer, atLeast(1)).play();

		// The level's last ten seconds pass; the clock shows zero and the end-of-service image
		// appears before the result group is attached.
		elapse(10_000);
		frames(1);
		assertEquals("00:00", play.timelabel.getText().toString());
		first("resultui/endofservice.png");
		until(() -> PlayScreen.groupResult != null && PlayScreen.groupResult.hasParent(), 150);
	}

	@Test
	public void theLevelBandSetsTheBonusTime() {
		// Each pair is {level, seconds on the clock}: 13 gives 60, 14 gives 70, up to 120 from
		// level 63 on, as at 75.
		int[][] bands = { { 13, 60 }, { 14, 70 }, { 20, 80 }, { 29, 90 }, { 42, 100 }, { 53, 110 }, { 63, 120 },
				{ 75, 120 } };
		for (int[] band : bands) {
			startLevel(band[0], 0);
			assertEquals("level " + band[0], band[1], PlayScreen.displayTime);
		}
	}

	@Test
	public void pauseFreezesBothClocksAndATapResumesThem() {
		startLevel(1, 0);
		elapse(3_000);
		frames(1);
		long level = PlayScreen.displayTime, order = PlayScreen.pShowTime;
		// Pausing swaps the button to the resume image, stretched to the full virtual width.
		tap(PlayScreen.playresumebtn);
		assertEquals("common/playresume1.png", asset(PlayScreen.playresumebtn));
		assertEquals(MyGdxGame.width, PlayScreen.playresumebtn.getWidth(), 0);
		elapse(5_000);
		frames(3);
		// Five seconds while paused leave the level clock where it stopped.
		assertEquals(level, PlayScreen.displayTime);

		// Resuming shifts the clocks past the pause, so both read the same as before it.
		tap(PlayScreen.playresumebtn);
		frames(1);
		assertEquals("common/pausebtn.png", asset(PlayScreen.playresumebtn));
		assertEquals(level, PlayScreen.displayTime);
		assertEquals(order, PlayScreen.pShowTime);
	}

	@Test
	public void theQuitDialogResumesOnNoAndLeavesOnYes() {
		startLevel(1, 0);
		// A score is set so the reset on leaving can be seen.
		PlayScreen.finalScore = 30;
		key(Input.Keys.BACK);
		frames(30);
		assertTrue(PlayScreen.is_Pause);
		// A second tap on No while the dialog slides out changes nothing.
		tap(PlayScreen.groupExit.findActor("no"));
		tap(PlayScreen.groupExit.findActor("no"));
		frames(30);
		assertFalse(PlayScreen.is_Pause);
		assertEquals(0, PlayScreen.groupExit.getChildren().size);
		assertSame(play, game.getScreen());
		// Only the short real time of the test has passed, so the level clock is still between 50
		// and 60 and the order clock under 10.
		assertTrue(PlayScreen.displayTime > 50 && PlayScreen.displayTime <= 60);
		assertTrue(PlayScreen.pShowTime >= 0 && PlayScreen.pShowTime < 10);

		// Escape opens the same dialog as Back.
		key(Input.Keys.ESCAPE);
		frames(30);
		tap(PlayScreen.groupExit.findActor("yes"));
		until(() -> game.getScreen() instanceof LevelScreen, 30);
		assertEquals(0, PlayScreen.finalScore);
		assertEquals(0, PlayScreen.startTime);
		// The screen left behind has given back its fonts.
		assertEquals(0, play.font1.getRegion().getTexture().getTextureObjectHandle());
		assertEquals(0, play.gametime.getRegion().getTexture().getTextureObjectHandle());
	}

	@Test
	public void aMetTargetGivesStarsByHowFarItWasPassed() {
		// Stars go by how far the target is passed: 3 at half again, 2 at a quarter more, 1 at the
		// target itself. With a target of 80 the cases are 120, 119, 100, 99 and 80.
		int target = NewItemAdd.score[1];
		int[][] cases = { { target + target / 2, 3 }, { target + target / 2 - 1, 2 }, { target + target / 4, 2 },
				{ target + target / 4 - 1, 1 }, { target, 1 } };
		for (int[] c : cases) {
			// Set again before each run, as each run starts a new level.
			MyGdxGame.open = 5;
			startLevel(1, 0);
			PlayScreen.finalScore = c[0];
			endLevel();
			for (int star = 0; star < 3; star++) {
				assertEquals("score " + c[0] + ", star " + star, star < c[1] ? 1 : 0,
						shown("resultui/" + star + ".png").size);
			}
			tap(first("resultui/homebtn.png"));
			assertTrue(game.getScreen() instanceof MainPage);
		}
	}

	@Test
	public void nextStartsTheNextLevelAndOpensItWhenItWasTheFurthest() {
		startLevel(1, 0);
		PlayScreen.finalScore = 100;
		endLevel();
		first("resultui/scoretxt.png");
		assertEquals("100", play.finalScoreLabel.getText().toString());
		// Passing sets the next level, and the furthest open level rises to 2 since level 1 was
		// the furthest.
		assertEquals(2, NewItemAdd.level);
		assertEquals(2, MyGdxGame.open);
		tap(play.imgNext);
		assertTrue(game.getScreen() instanceof NewItemAdd);
		assertEquals(0, PlayScreen.finalScore);

		MyGdxGame.open = 9;
		startLevel(3, 0);
		PlayScreen.finalScore = 100;
		endLevel();
		assertEquals(4, NewItemAdd.level);
		// Passing level 3 with level 9 already open moves to level 4 but leaves the furthest open
		// level at 9.
		assertEquals(9, MyGdxGame.open);
	}

	@Test
	public void aMissedTargetFailsAndRetryPlaysTheSameLevelAgain() {
		startLevel(3, 0);
		// One point short of the target fails the level.
		PlayScreen.finalScore = NewItemAdd.score[3] - 1;
		endLevel();
		first("resultui/failed.png");
		assertEquals(0, shown("resultui/next.png").size);
		// A failed level shows no next button and no star.
		assertEquals(0, shown("resultui/0.png").size);
		tap(play.imgRetry);
		assertTrue(game.getScreen() instanceof PlayScreen);
		// Retry builds a new play screen for the same level and leaves progress as it was.
		assertNotSame(play, game.getScreen());
		assertEquals(3, NewItemAdd.level);
		assertEquals(1, MyGdxGame.open);
	}

	@Test
	public void pauseSavesProgressAndResumeReadsItBackAndShiftsTheClocks() {
		startLevel(1, 0);
		// Set after the level starts so the saved values can be told from the ones the test began
		// with.
		MyGdxGame.open = 12;
		MyGdxGame.isMusic = true;
		frames(1);
		long level = PlayScreen.displayTime;
		game.pause();
		assertEquals(12, prefs().getInteger("level"));
		assertTrue(prefs().getBoolean("isMusic"));

		elapse(20_000);
		// Written while paused, so resume must read progress back from storage and not keep the
		// value in memory.
		prefs().putInteger("level", 14).flush();
		game.resume();
		frames(1);
		assertEquals(14, MyGdxGame.open);
		// The 20 s between pause and resume are not counted on the level clock; the order clock
		// reads 0.
		assertEquals(level, PlayScreen.displayTime);
		assertEquals(0, PlayScreen.pShowTime);
	}

	@Test
	public void theFirstPickOfAnUnlockLevelShowsItsUnlockScreen() {
		startToMainPage();
		MyGdxGame.open = 2;
		game.setScreen(new LevelScreen());
		frames(5);
		tap(stage().getRoot().findActor("2"));
		until(() -> game.getScreen() instanceof NewItemAdd, 30);
		// No play screen was built for the level; the reset leaves this button null until one is.
		assertNull(PlayScreen.playresumebtn);
	}

	@Test
	public void levelsThatBringANewDrinkShowItAndPulseItsButton() {
		startToMainPage();
		for (int level : new int[] { 34, 48 }) {
			NewItemAdd.level = level;
			game.setScreen(new NewItemAdd());
			assertTrue(game.getScreen() instanceof NewItemAdd);
			// NewItemAdd.leveDrink gives the drink a level brings; the unlock screen shows it on
			// the tray.
			int drink = NewItemAdd.leveDrink[level];
			first("traydesserts/" + drink + ".png");
			tap(first("newitem/continue.png"));
			// After continue, the new drink's button runs one action while the drink before it
			// runs none.
			assertEquals(1, button(drink).getActions().size);
			assertEquals(0, button(drink - 1).getActions().size);
		}
		// Level 35 brings no new item, so the game goes straight to play.
		NewItemAdd.level = 35;
		game.setScreen(new NewItemAdd());
		assertTrue(game.getScreen() instanceof PlayScreen);
	}
}
