/*
 * Boots the game core on libGDX's headless backend and gives tests a way to step it, find its
 * images and send it input. Before each test it resets the game's static state, points preferences
 * at a fresh temporary folder and, once the app exists, swaps in a stub GL that reports compiled
 * shaders and live textures, graphics fixed at 1280 x 720 and 1/30 s a frame, an input that
 * captures the game's processor and a recorded Net. Tests then call startToMainPage or startLevel,
 * and move the game on only through frames and until. Time-based play is driven by elapse and
 * serve, which shift the screen's clock stamps. Input goes through tap and key on the captured
 * stage, and images are found by the file path of their texture.
 */
package com.cylevio;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Starts the game as a launcher does, on libGDX's headless backend, with frames stepped on the
 * test thread at a fixed 1/30 s and taps sent through the current screen's stage.
 */
public abstract class GameHarness {

	/**
	 * Each test gets a new folder that is deleted afterwards, so saved preferences never carry
	 * over.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected TestApp app;
	protected MyGdxGame game;
	/**
	 * The processor the game last handed to Gdx.input; stage() and key() treat it as a Stage, so
	 * they only work once a screen has set one.
	 */
	protected InputProcessor processor;
	protected Net net;

	/** Runs no loop of its own: the test renders each frame. */
	protected static class TestApp extends HeadlessApplication {
		TestApp(MyGdxGame game, HeadlessApplicationConfiguration config) {
			super(game, config);
		}

		/**
		 * Left empty so no frame runs on its own and create is never called by the backend;
		 * startToMainPage calls it.
		 */
		@Override
		protected void mainLoop() {
		}

		/**
		 * Reads the backend's protected running flag, which an exit request clears.
		 */
		boolean isRunning() {
			return running;
		}
	}

	@Before
	public void startBackend() throws Exception {
		// The game keeps progress and play state in static fields that outlive a test instance, so
		// each is put back before the game is built.
		MyGdxGame.open = 1;
		MyGdxGame.isMusic = false;
		MyGdxGame.adsObj = null;
		PlayScreen.is_Pause = false;
		PlayScreen.isBackBool = false;
		PlayScreen.groupResult = null;
		PlayScreen.groupExit = null;
		PlayScreen.playresumebtn = null;
		PlayScreen.finalScore = 0;
		PlayScreen.isRewardTimeCalculation = true;
		PlayScreen.isRewardBool = false;
		PlayScreen.isTimetboo = false;

		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// Headless preferences live under the user's home: point them at this test's folder.
		config.preferencesDirectory = new File(System.getProperty("user.home")).toPath()
				.relativize(folder.newFolder("prefs").toPath()).toString();
		game = new MyGdxGame();
		// The app is built before the Gdx globals below are set, since its constructor installs
		// its own and would replace them.
		app = new TestApp(game, config);

		// Any GL call not stubbed here does nothing and returns 0; stubOnly keeps no record of
		// calls over the many frames a test renders.
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		doAnswer(i -> 1).when(gl).glCreateShader(anyInt());
		doAnswer(i -> 1).when(gl).glCreateProgram();
		// A live texture has a handle; dispose sets it back to 0.
		doAnswer(i -> 1).when(gl).glGenTexture();
		// Writing 1 as the status makes every shader compile and every program link, which the
		// game's batches need to be built.
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl)
				.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl)
				.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		// Both fields are set so code reading either one reaches the stub.
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 1280;
			}

			@Override
			public int getHeight() {
				return 720;
			}

			@Override
			public int getBackBufferWidth() {
				return 1280;
			}

			@Override
			public int getBackBufferHeight() {
				return 720;
			}

			// A fixed step makes 30 frames one second of animation time; wall-clock stamps the
			// game reads do not move, which is what elapse is for.
			@Override
			public float getDeltaTime() {
				return 1 / 30f;
			}
		};
		Gdx.input = new MockInput() {
			@Override
			public void setInputProcessor(InputProcessor inputProcessor) {
				processor = inputProcessor;
			}
		};
		net = mock(Net.class);
		Gdx.net = net;
	}

	@After
	public void stopBackend() {
		// Drops this test's app from the global so the next test starts without it.
		Gdx.app = null;
	}

	protected Preferences prefs() {
		return Gdx.app.getPreferences(MyGdxGame.GAME_NAME);
	}

	/**
	 * Each step runs the posted runnables first, as a running loop would, then renders one frame
	 * at the fixed delta.
	 */
	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			app.executeRunnables();
			game.render();
		}
	}

	/** Renders frames until the condition holds, failing after max frames. */
	protected void until(BooleanSupplier condition, int max) {
		// The condition is checked before each frame, so no frame renders if it already holds; the
		// assert reports a timeout.
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
			frames(1);
		}
		assertTrue("not reached in " + max + " frames", condition.getAsBoolean());
	}

	/** Starts the game and waits on the loading screen until the main page opens. */
	protected void startToMainPage() {
		game.create();
		// 300 frames are ten seconds of animation time at 1/30 s.
		until(() -> game.getScreen() instanceof MainPage, 300);
	}

	protected PlayScreen play;

	/** Starts the level through the unlock screen, with every order of the given kind. */
	protected void startLevel(int level, final int kind) {
		// No screen yet means create has not run for this game.
		if (game.getScreen() == null) {
			startToMainPage();
		}
		NewItemAdd.level = level;
		// The cast below holds only for a level with no unlock screen, where setting NewItemAdd
		// has already switched to a PlayScreen.
		game.setScreen(new NewItemAdd());
		play = (PlayScreen) game.getScreen();
		// Order kinds are picked with nextInt(3), which now always returns kind; every other pick
		// returns 0. With kind 2 the first order is a drink alone, so finalOrderList stays empty
		// and imgDrinks is set.
		play.rnd = new Random() {
			@Override
			public int nextInt(int bound) {
				return bound == 3 ? kind : 0;
			}
		};
		// Waits for the first order, whichever of the two forms it takes.
		until(() -> play.imgDrinks != null || play.finalOrderList.size() > 0, 30);
	}

	/** Moves every running clock stamp back, as if that much wall-clock time had passed. */
	protected void elapse(long ms) {
		// Every start and pause stamp moves back by the same amount, so the gaps between them stay
		// as they were. After elapse(50_000) on a fresh 60 s level, the clock reads 10.
		PlayScreen.startTime -= ms;
		PlayScreen.pStartTime -= ms;
		PlayScreen.rewardStartTime -= ms;
		PlayScreen.pauseTime -= ms;
		PlayScreen.pPauseTime -= ms;
		PlayScreen.rPauseTime -= ms;
		game.pauseTime -= ms;
		game.pBarPauseTime -= ms;
		game.rPauseTime -= ms;
	}

	protected MyImage button(int id) {
		// Ids below 12 are burger layers, shown as burger/<id>.png in groupbasic. Ids from 12 are
		// drinks in groupbasicdrinks, where id 13 is desserts/1.png.
		for (Actor actor : (id < 12 ? PlayScreen.groupbasic : PlayScreen.groupbasicdrinks).getChildren()) {
			String path = asset(actor);
			if (path != null && path.equals(id < 12 ? "burger/" + id + ".png" : "desserts/" + (id - 12) + ".png")) {
				return (MyImage) actor;
			}
		}
		throw new AssertionError("no button for item " + id);
	}

	/** Serves the current order after the given seconds on it; returns the award. */
	protected int serve(int seconds) {
		// The extra half second keeps the order's age inside the intended whole second; serve(6)
		// makes it 6.5 s old, and the next frame lets the screen read it.
		PlayScreen.pStartTime = System.currentTimeMillis() - seconds * 1000L - 500;
		frames(1);
		int before = PlayScreen.finalScore;
		// Layers are tapped in order, from a copy of the order list.
		for (int id : new ArrayList<>(play.finalOrderList)) {
			tap(button(id));
		}
		// The drink goes last, and ten frames let its award be added before the score is read.
		if (play.imgDrinks != null) {
			tap(button(play.imgDrinks.id));
			frames(10);
		}
		return PlayScreen.finalScore - before;
	}

	protected Stage stage() {
		return (Stage) processor;
	}

	protected void tap(Actor actor) {
		// Stage.touchDown takes screen coordinates, so the actor's centre goes from local to stage
		// to screen before the press and release.
		Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		Stage stage = actor.getStage();
		stage.stageToScreenCoordinates(v);
		stage.touchDown((int) v.x, (int) v.y, 0, 0);
		stage.touchUp((int) v.x, (int) v.y, 0, 0);
	}

	protected void key(int keycode) {
		// Sends a key press only, with no release.
		stage().keyDown(keycode);
	}

	/** The asset an image shows, or null for other actors. */
	protected static String asset(Actor actor) {
		// Only images with a region or sprite drawable yield a path, such as burger/3.png. The
		// texture data must be file data, so every texture met this way has to come from a file.
		Drawable drawable = actor instanceof Image ? ((Image) actor).getDrawable() : null;
		Texture texture = drawable instanceof TextureRegionDrawable
				? ((TextureRegionDrawable) drawable).getRegion().getTexture()
				: drawable instanceof SpriteDrawable ? ((SpriteDrawable) drawable).getSprite().getTexture() : null;
		return texture == null ? null : ((FileTextureData) texture.getTextureData()).getFileHandle().path();
	}

	/** The visible images on the current stage that show the given asset. */
	protected Array<Actor> shown(String path) {
		Array<Actor> found = new Array<>();
		collect(stage().getRoot(), path, found);
		return found;
	}

	/**
	 * Walks the tree depth first; visibility is checked on the image itself only, so a visible
	 * image inside a hidden group is still found.
	 */
	private static void collect(Group group, String path, Array<Actor> found) {
		for (Actor actor : group.getChildren()) {
			if (path.equals(asset(actor)) && actor.isVisible()) {
				found.add(actor);
			}
			if (actor instanceof Group) {
				collect((Group) actor, path, found);
			}
		}
	}

	protected Actor first(String path) {
		Array<Actor> found = shown(path);
		// Fails the test when nothing shows the asset, and otherwise returns the first match in
		// tree order.
		assertTrue(path + " is not shown", found.size > 0);
		return found.first();
	}
}
