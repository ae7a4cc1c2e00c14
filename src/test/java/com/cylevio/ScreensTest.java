/*
 * Drives the screens outside of play through their stages. Covered are the loading screen reading
 * saved progress, the main page's buttons and keys, and the level screen's locks and back key.
 * Also covered is the choice between the unlock screen and direct play. Clicks, keys and the
 * disposal of each screen's textures are all observed through the stub GL, the captured stage, the
 * mocked Net and the test's own preferences folder.
 */
package com.cylevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;

import java.util.Arrays;

/**
 * The game core's start, main page, level screen and unlock screen, driven through their stages.
 */
public class ScreensTest extends GameHarness {

	/**
	 * The store page the rate button has to open.
	 */
	private static final String RATE_URL = "https://play.google.com/store/apps/details?id=com.burger.point.burger.kingmenu";

	@Test
	public void startReadsProgressAndTheLoadingBarFillsIntoTheMainPage() {
		// Saved before create so the game reads it into its statics on start.
		prefs().putInteger("level", 9).putBoolean("isMusic", true).flush();
		game.create();
		assertEquals(9, MyGdxGame.open);
		assertTrue(MyGdxGame.isMusic);
		assertTrue(MyGdxGame.ordergenerate != null && MyGdxGame.lose != null);
		LodingPage loading = (LodingPage) game.getScreen();
		frames(100);
		// After 100 frames the bar is partly, not fully, filled; it reaches exactly 1 only as the
		// main page opens.
		assertTrue(loading.progressBar.getRatio() > 0.3f && loading.progressBar.getRatio() < 1);
		until(() -> game.getScreen() instanceof MainPage, 150);
		assertEquals(1, loading.progressBar.getRatio(), 0);
	}

	@Test
	public void mainPagePlayOpensTheLevelScreen() {
		startToMainPage();
		tap(stage().getRoot().findActor("playBtn"));
		until(() -> game.getScreen() instanceof LevelScreen, 40);
	}

	@Test
	public void soundButtonFlipsTheSettingAndThenItsIcon() {
		startToMainPage();
		Actor sound = first("mainpage/sound.png");
		// The setting flips at once, while its icon follows some frames later.
		tap(sound);
		assertTrue(MyGdxGame.isMusic);
		frames(30);
		assertEquals("mainpage/soundoff.png", asset(sound));
		tap(sound);
		assertFalse(MyGdxGame.isMusic);
		frames(30);
		assertEquals("mainpage/sound.png", asset(sound));
	}

	@Test
	public void backAndEscapeSaveTheProgressAndExit() {
		startToMainPage();
		MyGdxGame.open = 4;
		MyGdxGame.isMusic = true;
		// Back saves progress and asks the app to exit.
		key(Input.Keys.BACK);
		frames(1);
		assertEquals(4, prefs().getInteger("level"));
		assertTrue(prefs().getBoolean("isMusic"));
		assertFalse(app.isRunning());

		MyGdxGame.open = 6;
		// Escape saves at once, with no frame in between.
		key(Input.Keys.ESCAPE);
		assertEquals(6, prefs().getInteger("level"));
	}

	@Test
	public void shareWithoutAdsOnlyAnimatesAndRateOpensTheStorePage() {
		startToMainPage();
		Actor share = stage().getRoot().findActor("shareBtn");
		// With no platform ads object, share only starts an animation and makes no network call.
		tap(share);
		assertEquals(1, share.getActions().size);
		frames(30);
		assertTrue(game.getScreen() instanceof MainPage);
		verifyNoInteractions(net);

		tap(stage().getRoot().findActor("rateBtn"));
		frames(30);
		verify(net).openURI(RATE_URL);
	}

	private void openLevelScreen(int open) {
		startToMainPage();
		MyGdxGame.open = open;
		game.setScreen(new LevelScreen());
		frames(5);
	}

	@Test
	public void levelScreenLocksLevelsAboveTheFurthestOpenOne() {
		// With level 3 the furthest open, 3 levels are unlocked and 72 locked, 75 in all.
		openLevelScreen(3);
		assertEquals(3, shown("level/unlock.png").size);
		assertEquals(72, shown("level/lock.png").size);
		assertEquals("level/unlock.png", asset(stage().getRoot().findActor("3")));
		assertEquals("level/lock.png", asset(stage().getRoot().findActor("4")));

		// A locked level ignores taps; an open one with no unlock screen starts play.
		tap(stage().getRoot().findActor("4"));
		frames(30);
		assertTrue(game.getScreen() instanceof LevelScreen);
		tap(stage().getRoot().findActor("3"));
		until(() -> game.getScreen() instanceof PlayScreen, 30);
		assertEquals(3, NewItemAdd.level);
	}

	@Test
	public void levelScreenBackReturnsToTheMainPage() {
		openLevelScreen(1);
		Image button = stage().getRoot().findActor("1");
		Texture texture = ((TextureRegionDrawable) button.getDrawable()).getRegion().getTexture();
		// Back switches screens at once, but the textures are only given back once a frame has
		// run.
		key(Input.Keys.BACK);
		assertTrue(game.getScreen() instanceof MainPage);
		// Once the frame is over, the level screen has given back its textures and font.
		frames(1);
		assertEquals(0, texture.getTextureObjectHandle());
		assertEquals(0, LevelScreen.font.getRegion().getTexture().getTextureObjectHandle());
	}

	@Test
	public void unlockLevelShowsItsNewItemAndContinueStartsPlay() {
		startToMainPage();
		NewItemAdd.level = 2;
		game.setScreen(new NewItemAdd());
		assertTrue(game.getScreen() instanceof NewItemAdd);
		// Level 2 brings burger layer 4, level 7 drink 13; each is shown on the tray and as the
		// new-item picture.
		first("trayburger/4.png");
		first("newitem/4.png");
		tap(first("newitem/continue.png"));
		assertTrue(game.getScreen() instanceof PlayScreen);

		NewItemAdd.level = 7;
		game.setScreen(new NewItemAdd());
		first("traydesserts/13.png");
		first("newitem/13.png");
	}

	@Test
	public void otherLevelsStartPlayAtOnceWithTheItemsUnlockedSoFar() {
		startToMainPage();
		NewItemAdd.level = 3;
		game.setScreen(new NewItemAdd());
		assertTrue(game.getScreen() instanceof PlayScreen);
		// Level 3 starts play with its item lists filled with everything unlocked up to that
		// level; by level 30 they have grown.
		assertEquals(Arrays.asList(2), NewItemAdd.nonVeg);
		assertEquals(Arrays.asList(3, 4), NewItemAdd.veg);
		assertEquals(Arrays.asList(12), NewItemAdd.drinks);

		NewItemAdd.level = 30;
		game.setScreen(new NewItemAdd());
		// Exactly PlayScreen, not a subclass.
		assertSame(PlayScreen.class, game.getScreen().getClass());
		assertEquals(Arrays.asList(2, 7), NewItemAdd.nonVeg);
		assertEquals(Arrays.asList(3, 4, 5, 6), NewItemAdd.veg);
		assertEquals(Arrays.asList(12, 13, 14), NewItemAdd.drinks);
	}
}
