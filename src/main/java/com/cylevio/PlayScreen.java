/*
 * Runs one timed level of a burger-and-drink order game on a scene2d Stage. show builds the item
 * buttons, tray and labels, and reGenerateOrder posts a random order on the board. The stage touch
 * listener checks each tapped item against that order until OrderClear scores it and posts the
 * next order. render drives two wall-clock timers: the level countdown (from startTime, or the
 * reward clock after rewardPoint) and the per-order timer (from pStartTime) that sets the order
 * bar and the score tier. Pausing and the quit dialog shift these start times by the frozen span,
 * and when the countdown hits zero endOfService leads to resultPannel, which awards stars and
 * advances the level.
 */
package com.cylevio;

import static com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
import static com.badlogic.gdx.scenes.scene2d.Touchable.enabled;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.cylevio.GetObject.MyActor;
import static com.cylevio.GetObject.MyActordemo;
import static com.cylevio.GetObject.getImage;
import static com.cylevio.GetObject.getMyImage;
import static com.cylevio.GetObject.getTexture;
import static com.cylevio.MyGdxGame.height;
import static com.cylevio.MyGdxGame.width;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.Random;

/**
 * A libGDX Screen whose hide disposes every resource it loaded. Many fields are static and outlive
 * the instance, so each exit button in this class calls reset alongside the screen switch.
 */
public class PlayScreen implements Screen {

	/**
	 * The play screen on show; MyAdMobAds opens its result panel when a video closes early.
	 */
	public static PlayScreen playScreen;
	/**
	 * Wall-clock origin of the level countdown in milliseconds; each resume moves it forward by
	 * the paused span so paused time is not counted.
	 */
	public static long startTime;
	/**
	 * Latest millisecond reading, taken in render while unpaused; the pause handlers copy it into
	 * pauseTime and rPauseTime.
	 */
	public static long currentTime;
	private SpriteBatch batch;
	private Texture backgroundBg;
	Stage stage;
	/**
	 * Points earned by the order just served; score() adds them to finalScore and then zeroes
	 * this.
	 */
	public static int localScore;
	public static int localCoin;
	/**
	 * Running total for the level. It is compared with NewItemAdd.score[level] to decide pass or
	 * fail, the star count and whether the rewarded-video offer appears.
	 */
	public static int finalScore;
	/**
	 * Board image of the drink the current order asks for; a tapped drink must carry the same id.
	 * Null when the current order has no drink or its drink was served or dropped.
	 */
	MyImage imgDrinks = null;
	/**
	 * Freezes both clocks in render and blocks item taps. render also sets it once the countdown
	 * reaches zero, which keeps endOfService from running again on later frames.
	 */
	static boolean is_Pause = false;
	Label timelabel, localCoinLable, finalLable, targetLable;
	/**
	 * Share of the current order's time window still left, from 1 down to 0; it sets the height of
	 * the yellow order bar.
	 */
	float newTime = -1;
	BitmapFont font, font1, gametime;
	Image imgdemo, printPoint, imgOrderbord, tray, pYellow, imgRight, imgRetry,
			imgNext, imgRect, imgRect2, rect;
	static Image playresumebtn;
	/**
	 * Order-board size and position as fractions of the virtual screen; the tick mark and the
	 * order's item images are laid out relative to these four values.
	 */
	float orderbordWidth = MyGdxGame.width * 0.23f;
	float orderbordHeight = MyGdxGame.height * 0.52f;
	float orderbordPosX = MyGdxGame.width - (MyGdxGame.width * 0.47f);
	float orderbordPosY = MyGdxGame.height - (MyGdxGame.height * 0.70f);
	Label finalScoreLabel;
	public static Group groupOrderBoard;
	public static Group groupExit, groupResult;
	/**
	 * True while the pause overlay or the quit dialog is up; the back key opens the quit dialog
	 * only while this is false.
	 */
	public static boolean isBackBool;
	/**
	 * Base level length in seconds; render adds extraTime, which show picks from the level band.
	 */
	int totalTime = 60;
	int extraTime ;
	/**
	 * Full height of the order bar when newTime is 1; render scales it by newTime, and pYellow
	 * draws it 2.4 times taller.
	 */
	float textureHeight;
	float textureCurrentheight;
	float trayPosY = MyGdxGame.height * 0.13f;
	float trayPosX = -MyGdxGame.width * 0.03f;
	/**
	 * Off-screen x that trays and tray groups slide to when an order is served or dropped.
	 */
	float trayWaking = -MyGdxGame.width * 0.8f;
	/**
	 * groupbasic holds the burger-part buttons, tray and labels; groupbasic1 the order board;
	 * groupAction the parts stacked on the tray; groupDrinks the drink placed on the tray;
	 * groupbasicdrinks the drink buttons and the pause button.
	 */
	public static Group groupbasic, groupAction, groupDrinks, groupbasic1;
	/**
	 * orderSize is the scale given to pieces stacked on the tray.
	 */
	float orderSize = 0.75f, orderAction = 0.7f;
	public static Group groupbasicdrinks;
	static boolean isRewardBool;
	/**
	 * Offsets added to nearly every hard-coded coordinate in this class, derived from the virtual
	 * screen size.
	 */
	float Xsize = MyGdxGame.width * 0.188f;
	float Ysize = MyGdxGame.height * 0.200f;
	/**
	 * Fine-tuning shifts added to or subtracted from the layout sums of the order board, tray
	 * pieces and result panel.
	 */
	float orderBoardPosY = 40, orderBoardPosX = 30, orderPosY = -20, resultPanelPosY = 90;
	float isRightPosY = 60;
	float timePanel = 60;
	int k;
	/**
	 * Seconds left on whichever countdown is active, clamped at 0 and shown as mm:ss.
	 */
	public static long displayTime;
	/**
	 * Per-order clock: pStartTime is restarted by reGenerateOrder, pCurrentTime is the last
	 * reading and pPauseTime the reading taken when pausing.
	 */
	public static long pCurrentTime;
	/**
	 * pShowTime is the whole seconds the current order has been up; OrderClear uses it to pick the
	 * score tier.
	 */
	public static long pPauseTime, rPauseTime, pShowTime;
	public static long pStartTime;
	/**
	 * rewardVideoPlayedTime is set when the rewarded-video button is clicked.
	 */
	public static long pauseTime, rewardVideoPlayedTime;
	/**
	 * Reward clock: once rewardPoint runs, the countdown is rewardTime minus the whole seconds
	 * elapsed since rewardStartTime.
	 */
	public static int rewardTime;
	public static long rewardStartTime;
	/**
	 * True while the main level clock drives the countdown; rewardPoint switches to the reward
	 * clock and reset switches back.
	 */
	static boolean isRewardTimeCalculation = true;
	public static long RewardVideotime;
	Random r = new Random();
	/**
	 * Drawn from 0 to 4 each time the result panel opens; Next shows an interstitial when it is 0
	 * and Retry when it is 3.
	 */
	public static int valueRnd;
	Random rnd = new Random();
	/**
	 * Burger part ids the current order needs, bottom of the stack first; part taps must follow
	 * this order.
	 */
	ArrayList<Integer> finalOrderList = new ArrayList<>();
	/**
	 * Kind of the current order: 0 burger only, 1 burger plus drink, 2 drink only.
	 */
	int rndValue;
	/**
	 * indexItem counts the burger parts stacked correctly so far; indexDrinks becomes 1 once the
	 * ordered drink is on the tray.
	 */
	int indexItem, indexDrinks;
	/**
	 * Raised by each drink-only order and zeroed by the other kinds. While it is non-zero the next
	 * kind is drawn from 0 and 1 only, so two drink-only orders never follow each other.
	 */
	int oneTimeValue = 0;
	/**
	 * Set once the ten-second warning ticks have been queued, so render does not queue them again
	 * each frame.
	 */
	static boolean isTimetboo;
	/**
	 * Quit-dialog choice read by gameNotExit after the slide-out: 1 for no, 2 for yes.
	 */
	int mode = 0;
	/**
	 * Number of stars getStar has drawn so far on the result panel.
	 */
	int count;

	@Override
	public void show() {
		// Publishes this instance for static callers. is_Pause is static and may still be true
		// from the end of the last level, so it is cleared here.
		playScreen = this;
		is_Pause = false;

		// Starts the level clock; render measures the countdown from this moment.
		startTime = System.currentTimeMillis();
		// The StretchViewport maps the fixed MyGdxGame.width by height world onto any window, so
		// every hard-coded coordinate in this class is in that world space.
		stage = new Stage(new StretchViewport(MyGdxGame.width, MyGdxGame.height));
		groupbasic = new Group();
		groupAction = new Group();
		groupDrinks = new Group();
		groupbasic1 = new Group();
		groupOrderBoard = new Group();
		// Board shrink and grow animations on groupbasic1 scale about this point. The two
		// orderbordHeight / 2 terms cancel, leaving 845 + Xsize + 30 by orderbordPosY + 195 +
		// Ysize − 40.
		groupbasic1.setOrigin(845 + Xsize + orderBoardPosX,
				(orderbordPosY + orderbordHeight / 2 - orderbordHeight / 2 + 195 + Ysize) - orderBoardPosY);
		groupbasicdrinks = new Group();
		groupAction.setPosition(0, 0);
		groupOrderBoard.setOrigin(MyGdxGame.width / 2, MyGdxGame.height / 2);
		textureHeight = 100;
		// Fonts are loaded on each show and freed in dispose; the linear filter keeps the scaled
		// glyphs smooth.
		font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font.getData().setScale(1.9f, 1.9f);
		gametime = new BitmapFont(Gdx.files.internal("gametime/gametime.fnt"));
		gametime.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		gametime.getData().setScale(0.8f, 0.8f);
		font1 = new BitmapFont(Gdx.files.internal("resultui/result.fnt"));
		font1.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Extra seconds by level band, added to totalTime in render. For example, level 30 falls
		// in the 29 to 41 band, so the countdown starts at 60 + 30 = 90 seconds; levels outside 14
		// to 75 keep the default 0.
		if (NewItemAdd.level >= 14 && 19 >= NewItemAdd.level) {
			extraTime = 10;
		} else if (NewItemAdd.level >= 20 && 28 >= NewItemAdd.level) {
			extraTime = 20;
		} else if (NewItemAdd.level >= 29 && 41 >= NewItemAdd.level) {
			extraTime = 30;
		} else if (NewItemAdd.level >= 42 && 52 >= NewItemAdd.level) {
			extraTime = 40;
		} else if (NewItemAdd.level >= 53 && 62 >= NewItemAdd.level) {
			extraTime = 50;
		} else if (NewItemAdd.level >= 63 && 75 >= NewItemAdd.level) {
			extraTime = 60;
		}

		// imgdemo is a tiny image used only to carry delayed actions: the last-ten-seconds tick
		// loop and a timed removal on the result panel.
		imgdemo = getMyImage("common/right.png", 0, 0, 0, 0, 0.1f, 0, false, disabled, stage);
		batch = new SpriteBatch();
		this.backgroundBg = new Texture(Gdx.files.internal("common/play.jpg"));
		// Bottom panel and top strip drawn behind the item buttons.
		MyActordemo(groupbasic, "group", "common/panel.png", 0, 0, MyGdxGame.width, 262, true, disabled);
		MyActor(groupbasic, "gr", "common/panel_top.png", 0, 210, MyGdxGame.width, 261, 1, 1, true, disabled);
		// Backing plate for the countdown label, raised by timePanel.
		MyActor("common/time.png", -200 + Xsize, 400 + Ysize + timePanel, MyGdxGame.width * 0.18f,
				MyGdxGame.height * 0.12f, true, disabled, stage);
		// Tick mark shown on the order board when an order is served. It starts at scale 3 and
		// each serve animates it to 1, so every serve path sets it back to 3 afterwards.
		imgRight = new Image(getTexture("common/right.png"));
		imgRight.setSize(MyGdxGame.width * 0.1f, MyGdxGame.width * 0.1f);
		imgRight.setScale(3, 3);
		imgRight.setOrigin(imgRight.getWidth() / 2, imgRight.getHeight() / 2);

		// Lays the burger-part buttons out in two rows: i / 2 picks the column (113 px apart) and
		// i % 2 the row (105 px apart). For example, i = 5 lands in column 2 of the upper row at
		// offset (239, 105). The counter k starts at 0 here, and the touch handler treats values
		// below 12 as burger parts.
		for (int i = 0; i < NewItemAdd.nonVeg.size() + NewItemAdd.veg.size() + 2; i++) {
			getImage("burger/" + i + ".png",
					-232 + Xsize + (i / 2 * 113 + 13), -140 + Ysize + (i % 2 * 105), MyGdxGame.height * 0.00125f,
					MyGdxGame.height * 0.00125f, k++, true, enabled, groupbasic);

		}
		// When this level's levelfood entry differs from the previous level's, the newly unlocked
		// part pulses three times. Child newItemAdd + 1 of groupbasic is taken as that button.
		if (NewItemAdd.levelfood[NewItemAdd.level - 1] != NewItemAdd.levelfood[NewItemAdd.level]) {
			groupbasic.getChildren().get(NewItemAdd.newItemAdd + 1)
					.addAction(repeat(3,
							sequence(scaleTo(0.85f, 0.85f, 0.3f, Interpolation.swing), scaleTo(1, 1, 0.3f, Interpolation.swingOut))));
		}
		// Drink buttons continue the numbering from 12, so every drink has an id of 12 or more,
		// which is how the touch handler tells drinks from burger parts.
		k = 12;
		for (int i = 0; i < NewItemAdd.drinks.size(); i++) {

			// Same two-row grid as the burger parts, shifted 670 px to the right.
			getImage("desserts/" + i + ".png", 670 + Xsize + (i / 2 * 113 + 13),
					-140 + Ysize + (i % 2 * 105), MyGdxGame.height * 0.00125f, MyGdxGame.height * 0.00125f, k++, true,
					enabled, groupbasicdrinks);
		}

		// Pulses a newly unlocked drink. newAddDrinks is in id space, so subtracting 12 gives its
		// child index in groupbasicdrinks, where the drinks were added first.
		if (NewItemAdd.leveDrink[NewItemAdd.level - 1] != NewItemAdd.leveDrink[NewItemAdd.level]) {
			groupbasicdrinks.getChildren().get(NewItemAdd.newAddDrinks - 12)
					.addAction(repeat(3,
							sequence(scaleTo(0.95f, 0.95f, 0.3f), scaleTo(1f, 1f, 0.3f))));
		}

		// The pause button sits in groupbasicdrinks, so whenever that group's touch is disabled
		// between orders, pausing is blocked too.
		playresumebtn = new Image(getTexture("common/pausebtn.png"));
		playresumebtn.setSize(MyGdxGame.width * 0.0625f, MyGdxGame.width * 0.065f);
		playresumebtn.setPosition(-195 + Xsize, 330 + Ysize);
		groupbasicdrinks.addActor(playresumebtn);
		// On pause the button swaps to a full-screen resume image, so the next tap anywhere lands
		// on it and resumes play.
		playresumebtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (!is_Pause) {
					playresumebtn
							.setDrawable(new SpriteDrawable(new Sprite(getTexture("common/playresume1.png"))));
					playresumebtn.setSize(MyGdxGame.width, MyGdxGame.height);
					playresumebtn.setPosition(0, 0);
					is_Pause = true;
					// Records the clock readings at the moment of pausing; the resume branch adds
					// the frozen span to each start time.
					pauseTime = currentTime;
					pPauseTime = pCurrentTime;
					if (!isRewardTimeCalculation) {
						rPauseTime = currentTime;
					}
					// Sound effects in this class play only while isMusic is false, so pausing
					// silences them.
					MyGdxGame.isMusic = true;
					// Keeps the back key from opening the quit dialog over the pause overlay.
					isBackBool = true;
				} else if (is_Pause) {
					playresumebtn.setDrawable(new SpriteDrawable(new Sprite(getTexture("common/pausebtn.png"))));
					is_Pause = false;
					MyGdxGame.isMusic = false;
					playresumebtn.setSize(MyGdxGame.width * 0.0625f, MyGdxGame.width * 0.065f);
					playresumebtn.setPosition(-195 + Xsize, 330 + Ysize);
					isBackBool = false;
					// Shifts the level start by the paused span. For example, pausing at t = 10
					// 000 ms and resuming at t = 13 000 ms moves startTime 3 000 ms later, so
					// displayTime picks up where it stopped.
					currentTime = System.currentTimeMillis();
					startTime += currentTime - pauseTime;
					// The reward clock gets the same shift when it is the active countdown.
					if (!isRewardTimeCalculation) {
						currentTime = System.currentTimeMillis();
						rewardStartTime += currentTime - rPauseTime;
						rPauseTime = 0;
					}
					pauseTime = 0;
					// The per-order clock is shifted too, so the order bar and the score tier do
					// not lose the paused seconds.
					pCurrentTime = System.currentTimeMillis();
					pStartTime += pCurrentTime - pPauseTime;
					pPauseTime = 0;

				}
				// Returning false stops further touch events for this pointer from reaching the
				// listener; the pause toggle has already happened on touch down.
				return false;
			}

		});
		// The add order sets draw and hit order: later groups draw on top and are hit first, so
		// the drink buttons and the pause overlay sit above everything else.
		stage.addActor(groupbasic);
		stage.addActor(groupbasic1);
		stage.addActor(groupOrderBoard);
		stage.addActor(groupAction);
		stage.addActor(groupDrinks);
		stage.addActor(groupbasicdrinks);
		// The stage takes all input. Catching the back key stops the platform's default back
		// handling so keyDown can open the quit dialog instead.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);

		stage.addListener(new InputListener() {

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// Back or Escape key. Exit is offered only when no pause or dialog overlay is up
				// (isBackBool is false).
				if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {

					if (!isBackBool) {
						gamePlayExit();
					}
				}

				return false;
			}

			// Handles every item tap in one place, dispatching on the tapped button's id, the
			// current order kind and how far the tray has been built.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// Hit test in stage coordinates, since this listener sits on the stage itself.
				// Only MyImage actors, the item buttons, get a reaction, and none while paused.
				Actor actor = stage.hit(x, y, true);

				if (actor != null && actor instanceof MyImage && !is_Pause) {

					MyImage touchObj = (MyImage) actor;
					// Press feedback on the tapped button.
					touchObj.addAction(sequence(scaleTo(0.75f, 0.75f, 0.1f), scaleTo(0.9f, 0.9f, 0.1f)));

					// A burger part was tapped. It is accepted only if it is the next entry of
					// finalOrderList; indexItem walks through the list.
					if (touchObj.id < 12) {
						if (finalOrderList.size() > 0 && finalOrderList.size() > indexItem
								&& touchObj.id == finalOrderList.get(indexItem)) {
							// First piece of the stack: two images are added to groupAction, and
							// later pieces are stacked above the last child.
							if (groupAction.getChildren().size == 0) {
								indexItem++;
								Image imgUppar = getMyImage("traydesserts/" + touchObj.id + ".png", 0, 0, 0, 0, 0,
										true, disabled, groupAction);
								// Centers on the tray: trayPosX + Xsize is the tray's left edge,
								// plus half its width, minus half the image's width, less 50.
								imgUppar.setPosition(trayPosX + Xsize + tray.getWidth() / 2 - imgUppar.getWidth() / 2 - 50,
										(150 + Ysize) + orderPosY);
								imgUppar.addAction(
										sequence(scaleTo(0.1f, 0.1f, 0.08f), scaleTo(0.8f, 0.8f, 0.1f)));

								Image imgExtra = getMyImage("trayburger/" + touchObj.id + ".png", 0, 0, 0, 0, 0,
										true, disabled, groupAction);
								imgExtra.setPosition(
										trayPosX + Xsize + tray.getWidth() / 2 - imgExtra.getWidth() / 2 - 50,
										(175 + Ysize) + orderPosY);

								imgExtra.addAction(sequence(scaleTo(0.01f, 0.01f, 0.1f),
										scaleTo(orderSize, orderSize, 0.11f)));
							} else {
								// Each later piece sits on top of the previous one, overlapping it
								// by 60 px (65 px for id 3).
								indexItem++;
								Actor bottam = groupAction.getChildren()
										.get(groupAction.getChildren().size - 1);
								Image imgActor = getMyImage("trayburger/" + touchObj.id + ".png", 0, 0,
										orderSize, orderSize, 0, true, disabled, groupAction);
								if (touchObj.id == 3) {
									imgActor.setPosition(trayPosX + Xsize + tray.getWidth() / 2 - imgActor.getWidth() / 2 - 50,
											(bottam.getY() + bottam.getHeight()) - 65);
								} else {
									imgActor.setPosition(trayPosX + Xsize + tray.getWidth() / 2 - imgActor.getWidth() / 2 - 50,
											(bottam.getY() + bottam.getHeight()) - 60);
								}

								// Replays the elastic scale on every stacked piece except child 0.
								for (int i = 1; i < groupAction.getChildren().size; i++) {
									Actor imgAct = groupAction.getChildren().get(i);
									imgAct.addAction(parallel(
											scaleTo(orderAction, orderAction, 1, Interpolation.elasticOut),
											scaleTo(orderSize, orderSize, 1, Interpolation.elasticOut)));
								}

								// The last part completes the burger, and further part taps stay
								// blocked until the next order re-enables the group. OrderClear
								// scores a burger-only order now; if a drink is still owed, the
								// drink tap calls OrderClear later.
								if ((finalOrderList.size()) == indexItem) {
									OrderClear();
									groupbasic.setTouchable(disabled);
								}
							}

						} else if ((actor != null && touchObj.id < 12) && finalOrderList.size() > 0
								&& groupAction.getChildren().size >= 1) {
							// Blocks further part taps until the clear callback re-enables the
							// group.
							groupbasic.setTouchable(disabled);
							Actor bottam = groupAction.getChildren().get(groupAction.getChildren().size - 1);
							Image imgBurg = getMyImage("trayburger/" + touchObj.id + ".png", 0, 0, orderSize,
									orderSize, 0, true, disabled, groupAction);
							imgBurg.setPosition(trayPosX + Xsize + tray.getWidth() / 2 - imgBurg.getWidth() / 2 - 50,
									(bottam.getY() + bottam.getHeight()) - 70);
							for (Actor act : groupAction.getChildren()) {
								act.addAction(delay(0.2f, parallel(moveToAligned(195 + Xsize, 150 + Ysize,
										Align.center, 0.2f), sequence(scaleTo(0.01f, 0.01f, 0.2f), run(new Runnable() {

									@Override
									public void run() {
										// This callback runs once per shrinking actor; clearing an
										// already empty group again changes nothing.
										groupAction.clear();
										indexItem = 0;
										indexDrinks = 0;
										groupbasic.setTouchable(enabled);
									}
								})))));

							}

							for (Actor imgDrinkActor : groupDrinks.getChildren()) {
								imgDrinkActor.addAction(delay(0.2f, parallel(moveToAligned(365 + Xsize, 150 + Ysize,
										Align.center, 0.2f), sequence(scaleTo(0.01f, 0.01f, 0.2f), run(new Runnable() {

									@Override
									public void run() {
										groupDrinks.clear();
										indexItem = 0;
										indexDrinks = 0;
									}
								})))));
							}

							// Error sound, unless sound effects are muted.
							if (!MyGdxGame.isMusic) {
								MyGdxGame.wrongorder.setVolume(MyGdxGame.wrongorder.play(), 0.6f);
							}
						}

					} else if ((actor != null && touchObj.id < 12) && finalOrderList.size() > 0
							&& groupAction.getChildren().size >= 1) {
						groupbasic.setTouchable(disabled);
						Actor bottam = groupAction.getChildren().get(groupAction.getChildren().size - 1);
						Image imgBurg = getMyImage("trayburger/" + touchObj.id + ".png", 0, 0, orderSize,
								orderSize, 0, true, disabled, groupAction);
						imgBurg.setPosition(150 + Xsize - imgBurg.getWidth() / 2,
								(bottam.getY() + Ysize + bottam.getHeight()) - 70);
						for (Actor act : groupAction.getChildren()) {
							act.addAction(delay(0.2f, parallel(moveToAligned(140, 230, Align.center, 0.2f),
									sequence(scaleTo(0.01f, 0.01f, 0.2f), run(new Runnable() {

								@Override
								public void run() {
									groupAction.clear();
									indexItem = 0;
									indexDrinks = 0;
									groupbasic.setTouchable(enabled);
								}
							})))));

						}

						for (Actor imgDrinkActor : groupDrinks.getChildren()) {
							imgDrinkActor.addAction(delay(0.2f,
									parallel(moveToAligned(140, 150 + orderPosY, Align.center, 0.2f),
											sequence(scaleTo(0.01f, 0.01f, 0.2f), run(new Runnable() {

												@Override
												public void run() {
													groupDrinks.clear();
													indexItem = 0;
													indexDrinks = 0;
												}
											})))));
						}

						if (!MyGdxGame.isMusic) {
							MyGdxGame.wrongorder.setVolume(MyGdxGame.wrongorder.play(), 0.6f);
						}

					} else if (touchObj.id >= 12 && imgDrinks != null && touchObj.id == imgDrinks.id
							&& indexDrinks < 1) {
						// Drink-only orders put the drink at the tray center (x 250); when the
						// order also has a burger, the drink goes to the side (x 370).
						if (rndValue == 2) {
							// Drink buttons stay off until the pop-in ends, so a second drink
							// cannot be added mid-animation.
							groupbasicdrinks.setTouchable(disabled);
							indexDrinks++;
							Image	imgOrderUp = getMyImage("traydesserts/" + touchObj.id + ".png", 0, 0, 1, 1, 0, true,
										disabled, groupDrinks);
							imgOrderUp.setPosition(250 + Xsize - imgOrderUp.getWidth() / 2, 160 + Ysize + orderPosY);
							imgOrderUp.addAction(
								sequence(scaleTo(orderSize, orderSize, 0.2f, Interpolation.elasticOut),
									run(new Runnable() {

										@Override
										public void run() {
											// Checked after the pop-in. OrderClear scores a
											// drink-only order at once, but scores a
											// burger-plus-drink order only when all its parts are
											// stacked.
											if (indexDrinks == 1) {
												OrderClear();
												groupbasicdrinks.setTouchable(enabled);
											}
										}
									})));
						} else {
							groupbasicdrinks.setTouchable(disabled);
							indexDrinks++;
							Image imgActor = getMyImage("traydesserts/" + touchObj.id + ".png", 0, 0, 0, 0, 0,
									true, disabled, groupDrinks);
							imgActor.setPosition(370 + Xsize - imgActor.getWidth() / 2, 150 + Ysize + orderPosY);
							imgActor.addAction(sequence(
									scaleTo(orderSize, orderSize, 0.2f, Interpolation.elasticOut), run(new Runnable() {

										@Override
										public void run() {
											if (indexDrinks == 1) {
												OrderClear();
												groupbasicdrinks.setTouchable(enabled);
											}
										}
									})));

						}

					} else if (touchObj.id >= 12 && indexDrinks < 1 && rndValue >= 1) {
						groupbasicdrinks.setTouchable(disabled);
						Image imgObj = getMyImage("traydesserts/" + touchObj.id + ".png", 0, 0, 0.8f, 0.8f, 0,
								true, disabled, groupDrinks);
						imgObj.setPosition(370 + Xsize - imgObj.getWidth() / 2, 160 + Ysize + orderPosY);

						for (Actor imgDrinkActor : groupDrinks.getChildren()) {
							imgDrinkActor.addAction(
									delay(0.2f,
											parallel(
													moveToAligned(365 + Xsize, 150 + Ysize
															+ orderPosY, Align.center, 0.2f),
													sequence(scaleTo(0.01f, 0.01f, 0.2f), run(new Runnable() {

														@Override
														public void run() {
															groupDrinks.clear();
															indexItem = 0;
															indexDrinks = 0;
															groupbasicdrinks.setTouchable(enabled);
														}
													})))));
						}
						for (Actor act : groupAction.getChildren()) {
							act.addAction(delay(0.2f, parallel(
									moveToAligned(190 + Xsize, 150 + Ysize + orderPosY, Align.center, 0.2f),
									sequence(scaleTo(0.01f, 0.01f, 0.2f), run(new Runnable() {

										@Override
										public void run() {
											groupAction.clear();
											indexItem = 0;
											indexDrinks = 0;
											groupbasic.setTouchable(enabled);
										}
									})))));

						}
						if (!MyGdxGame.isMusic) {
							MyGdxGame.wrongorder.setVolume(MyGdxGame.wrongorder.play(), 0.6f);
						}
					}

				}
				return false;

			}

		});
		// Posts the first order; its board pop-in re-enables the item buttons.
		reGenerateOrder();
		// Countdown label; render rewrites its text every frame.
		timelabel = new Label(String.valueOf(displayTime), new Label.LabelStyle(gametime, Color.WHITE));
		timelabel.setPosition(-70 + Xsize, 420 + Ysize + timePanel);
		timelabel.setAlignment(Align.top);
		groupbasic.addActor(timelabel);

		localCoinLable = new Label(String.valueOf(localCoin), new Label.LabelStyle(gametime, Color.WHITE));
		localCoinLable.setPosition(355 + Xsize, 445 + Ysize);
		localCoinLable.setAlignment(Align.top);

		// Level total, updated by score() after each served order.
		finalLable = new Label(String.valueOf(finalScore), new Label.LabelStyle(font, Color.WHITE));
		finalLable.setPosition(552 + Xsize, (-26 + Ysize));
		finalLable.setAlignment(Align.center);
		groupbasic.addActor(finalLable);

		// Target score for this level, the same value endOfService and resultPannel compare
		// finalScore with.
		targetLable = new Label(String.valueOf(NewItemAdd.score[NewItemAdd.level]),
				new Label.LabelStyle(font, Color.WHITE));
		targetLable.setPosition(550 + Xsize, (-133 + Ysize));
		targetLable.setAlignment(Align.center);
		groupbasic.addActor(targetLable);

		// Shows the banner and an interstitial, and starts loading the rewarded video so it may be
		// ready when the level ends.
		if (MyGdxGame.adsObj != null) {
			MyGdxGame.adsObj.showhideBanner(true, false);
			MyGdxGame.adsObj.showInterstitial();
			MyGdxGame.adsObj.loadRewardedVideoAd();
		}

	}

	/**
	 * Scores and clears the served order once its kind is satisfied: all parts for kind 0, all
	 * parts plus the drink for kind 1, the drink for kind 2. Called when that is not yet true, it
	 * does nothing.
	 */
	public void OrderClear() {
		if ((finalOrderList.size()) == indexItem && (rndValue == 0)) {
			if (!MyGdxGame.isMusic) {
				MyGdxGame.rightorder.setVolume(MyGdxGame.rightorder.play(), 0.6f);
			}
			// Faster service earns more: up to 5 s since the order appeared gives 14 points, 6 to
			// 10 s gives 12, and 11 to 15 s gives 10. For example, pShowTime 7 adds 12.
			if (pShowTime <= 5) {
				localScore += 14;

			} else if (pShowTime >= 6 && pShowTime <= 10) {
				localScore += 12;

			} else if (pShowTime >= 11 && pShowTime <= 15) {
				localScore += 10;

			}
			// score() shows the earned points and adds them to finalScore.
			score();
			// The tick goes onto the order-board group so it shrinks away with the board.
			groupbasic1.addActor(imgRight);
			imgRight.setPosition(
					orderbordPosX + orderbordWidth / 2 - imgRight.getWidth() / 2
							+ 10 + Xsize,
					(orderbordPosY + orderbordHeight / 2 - imgRight.getHeight() / 2
							+ Ysize + orderBoardPosY) - isRightPosY);

			// The tick pops in and waits 0.5 s. Then the board shrinks while the tray group and
			// the tray image slide off left, and when the slide ends everything is cleared and a
			// new order is generated.
			imgRight.addAction(sequence(scaleTo(1, 1, 0.05f), delay(0.5f), run(new Runnable() {

				@Override
				public void run() {
					groupbasic1.addAction(sequence(scaleTo(0, 0, 0.3f)));
					groupAction.addAction(delay(0.3f,
							sequence(moveBy(trayWaking, 0, 0.3f), Actions.run(new Runnable() {

								@Override
								public void run() {
										// Clearing must come before reGenerateOrder, which adds
										// the new board items into groupbasic1. Both button groups
										// are disabled here and come back when the new board has
										// popped in.
										groupbasic1.clear();
										finalOrderList.clear();
										groupAction.clear();
										indexItem = 0;
										reGenerateOrder();
										// Undoes the slide so the next stack is placed over the
										// new tray.
										groupAction.setPosition(0, 0);
										// Back to 3 so the next serve's scaleTo(1) animates again.
										imgRight.setScale(3, 3);
										groupbasic.setTouchable(disabled);
										groupbasicdrinks.setTouchable(disabled);
										// groupbasic1 was scaled to 0 above; growing it back
										// reveals the new board.
										groupbasic1.addAction(sequence(scaleTo(1, 1, 0.3f)));


								}
							}))));
					// The old tray slides off with the stack and is then removed; reGenerateOrder
					// has already added a fresh one.
					tray.addAction(delay(0.3f, sequence(moveTo(trayWaking + Xsize, trayPosY + Ysize, 0.3f), removeActor())));

				}
			})));

		} else if ((finalOrderList.size() == indexItem) && indexDrinks == 1 && rndValue == 1) {
			if (!MyGdxGame.isMusic) {
				MyGdxGame.rightorder.setVolume(MyGdxGame.rightorder.play(), 0.6f);
			}
			if (pShowTime <= 5) {
				localScore += 14;
				score();
			} else if (pShowTime >= 6 && pShowTime <= 10) {
				localScore += 13;
				score();
			} else if (pShowTime >= 11 && pShowTime <= 15) {
				localScore += 12;
				score();
			}

			groupbasic1.addActor(imgRight);
			imgRight.setPosition(orderbordPosX + orderbordWidth / 2 - imgRight.getWidth() / 2 + 10 + Xsize,
					(orderbordPosY + orderbordHeight / 2 - imgRight.getHeight() / 2 + Ysize + orderBoardPosY)
					- isRightPosY - isRightPosY);
			imgRight.addAction(sequence(scaleTo(1, 1, 0.05f), delay(0.5f), run(new Runnable() {

				@Override
				public void run() {
					// The board's drink icon shrinks with the board and is then removed, leaving
					// imgDrinks null for the next order.
					imgDrinks.addAction(sequence(scaleTo(0.01f, 0.01f, 0.3f)));
					groupbasic1.addAction(sequence(scaleTo(0, 0, 0.3f)));
					groupAction.addAction(
							delay(0.3f, sequence(moveBy(trayWaking + Xsize, 0, 0.3f), Actions.run(new Runnable() {

								@Override
								public void run() {

									groupbasic1.clear();
									imgDrinks.remove();
									imgDrinks = null;
									finalOrderList.clear();
									groupAction.clear();
									groupDrinks.clear();
									indexItem = 0;
									indexDrinks = 0;
									reGenerateOrder();
									imgRight.setScale(3, 3);
									groupAction.setPosition(0, 0);
									groupDrinks.setPosition(0, 0);
									groupbasic.setTouchable(disabled);
									groupbasicdrinks.setTouchable(disabled);
									groupbasic1.addAction(sequence(scaleTo(1, 1, 0.3f)));

								}
							}))));
					tray.addAction(
							delay(0.3f, sequence(moveTo(trayWaking + Xsize, trayPosY + Ysize, 0.3f), removeActor())));
					// The tray drink slides off with the burger; its group is moved back to 0
					// afterward so the next drink lands on the tray.
					groupDrinks.addAction(
							delay(0.3f, sequence(moveBy(trayWaking + Xsize, 0, 0.3f), Actions.run(new Runnable() {

								@Override
								public void run() {
									groupDrinks.setPosition(0, 0);
								}
							}))));

				}
			})));

		} else if (indexDrinks == 1 && rndValue == 2) {
			if (!MyGdxGame.isMusic) {
				MyGdxGame.rightorder.setVolume(MyGdxGame.rightorder.play(), 0.6f);
			}

			if (pShowTime <= 3) {
				localScore += 10;

			} else if (pShowTime >= 3 && pShowTime <= 6) {
				localScore += 8;

			}
			if (pShowTime >= 7 && pShowTime <= 10) {
				localScore += 6;

			}
			score();

			groupbasic1.addActor(imgRight);

			imgRight.setPosition(orderbordPosX + orderbordWidth / 2 - imgRight.getWidth() / 2 + 10 + Xsize,
					(orderbordPosY + orderbordHeight / 2 - imgRight.getHeight() / 2 + Ysize + orderBoardPosY)
					- isRightPosY);

			imgRight.addAction(sequence(scaleTo(1, 1, 0.05f), delay(0.5f), run(new Runnable() {

				@Override
				public void run() {
					groupbasic1.addAction(sequence(scaleTo(0, 0, 0.3f)));
					// Only the drink group slides here, since a drink-only order leaves
					// groupAction empty.
					groupDrinks.addAction(
							delay(0.3f, sequence(moveBy(trayWaking + Xsize, 0, 0.3f), Actions.run(new Runnable() {

								@Override
								public void run() {
									groupbasic1.clear();
									imgRight.setScale(3, 3);
									groupDrinks.setPosition(0, 0);
									groupAction.setPosition(0, 0);
									groupDrinks.clear();
									imgDrinks.remove();
									finalOrderList.clear();
									imgDrinks = null;
									indexDrinks = 0;
									reGenerateOrder();
									groupbasic.setTouchable(disabled);
									groupbasicdrinks.setTouchable(disabled);
									groupbasic1.addAction(sequence(scaleTo(1, 1, 0.3f)));

								}
							}))));
					tray.addAction(delay(0.3f, sequence(moveTo(trayWaking + Xsize, trayPosY + Ysize, 0.3f), removeActor())));

				}
			})));
		}

	}

	/**
	 * Shows the points just earned as a floating image named by the value: 14 points loads
	 * score/14.png, which pops to 1.5 scale, rises 80 px and is removed. It then adds the points
	 * to finalScore and updates the total label.
	 */
	public void score() {
		printPoint = getImage("score/" + localScore + ".png", 550 + Xsize, 5 + Ysize, 1, 1, 0,
				true, disabled, groupbasic);
		printPoint.addAction(sequence(scaleTo(1.5f, 1.5f, 0.07f), moveBy(0, 80, 0.6f), removeActor()));

		finalScore += localScore;
		finalLable.setText(String.valueOf(finalScore));

		localScore = 0;
		localCoin += localScore;
		localCoinLable.setText(String.valueOf(localCoin));

	}

	/**
	 * Switches the countdown to a 15-second reward clock and unpauses. rewardStartTime = now −
	 * (now − rewardVideoPlayedTime), which equals rewardVideoPlayedTime, so the 15 seconds count
	 * from the click on the video button.
	 */
	public static void rewardPoint() {

		RewardVideotime = System.currentTimeMillis() - rewardVideoPlayedTime;
		is_Pause = false;
		rewardTime = 15;
		rewardStartTime = (-RewardVideotime) + System.currentTimeMillis();
		isRewardTimeCalculation = false;

	}

	/**
	 * Per frame: draw the background and the stage, advance the actions, then update both clocks
	 * unless paused.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 0, 1, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// The background is drawn in window pixels through the batch's default projection; the
		// stage then draws over it in its own viewport.
		batch.draw(backgroundBg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
		// The stage draws before it acts, so changes made by actions show on the next frame.
		stage.draw();
		stage.act();
		if (!is_Pause) {
			currentTime = System.currentTimeMillis();

			// Example: with extraTime 20 and totalTime 60, 35 000 ms since startTime gives 80 − 35
			// = 45 s.
			if (!isRewardTimeCalculation) {
				displayTime = (rewardTime - ((currentTime - rewardStartTime) / 1000));
			} else {

				displayTime = (extraTime + totalTime - ((currentTime - startTime) / 1000));
			}

			// Starts the warning once ten seconds remain: ten ticks, one per second, queued on
			// imgdemo. If sound effects are muted at that moment nothing is queued, and the check
			// repeats on later frames.
			if (displayTime <= 10 && !MyGdxGame.isMusic && !isTimetboo) {
				isTimetboo = true;

				imgdemo.addAction(repeat(10, sequence(delay(1), run(new Runnable() {

					@Override
					public void run() {
						MyGdxGame.timer.setVolume(
								MyGdxGame.timer.play(), 0.6f);
					}
				}))));
			}


		}
		// At zero the clock is clamped and endOfService runs once. is_Pause is set right after, so
		// later frames skip both clocks until rewardPoint unpauses.
		if (displayTime <= 0) {
			displayTime = 0;

			if (!is_Pause) {
				endOfService();
			}
			is_Pause = true;
		}

		if (timelabel != null) {
			// Formats as mm:ss with zero padding; for example, 75 s gives m = 1 and s = 15 and
			// shows 01:15.
			int m = (int) (displayTime / 60);
			int s = (int) (displayTime - (m * 60));

			timelabel.setText("" + (m > 9 ? m : "0" + m) + ":" + (s > 9 ? s : "0" + s));
		}
		if (!is_Pause) {

			pCurrentTime = System.currentTimeMillis();
			// Order window: drink-only orders get 10 s, others 15 s. For example, a kind 0 order
			// at pShowTime 6 gives newTime (15 − 6) / 15 = 0.6.
			pShowTime = (pCurrentTime - pStartTime) / 1000;

			if (rndValue == 2) {
				newTime = (float) (10 - pShowTime) / 10;
			} else {
				newTime = (float) (15 - pShowTime) / 15;
			}
			// When the window is used up, the bar stops at zero and the order is dropped.
			if (newTime < 0) {
				newTime = 0;
				timeCancelationOrder(newTime);
			}

			// Bar height: 0.6 × 100 = 60, which pYellow draws at 60 × 2.4 = 144 px.
			textureCurrentheight = newTime * textureHeight;
		}
		if (pYellow != null) {
			pYellow.setSize(19, textureCurrentheight * 2.4f);
		}

	}

	/**
	 * Drops the current order without scoring. The board shrinks, the tray slides off and is
	 * removed, both tray groups and the order are cleared, and a new order is generated; the
	 * buttons stay off until the new board has popped in.
	 */
	public void timeCancelationOrder(float time) {
		groupbasic1.addAction(sequence(scaleTo(0, 0, 0.3f), delay(0.03f), run(new Runnable() {

			@Override
			public void run() {
				if (tray != null) {
					tray.addAction(
							sequence(moveTo(trayWaking + Xsize, trayPosY + Ysize, 0.3f), removeActor()));
				}
				groupbasic1.clear();
				finalOrderList.clear();
				groupAction.clear();
				groupDrinks.clear();
				imgDrinks = null;
				indexItem = 0;
				indexDrinks = 0;
				reGenerateOrder();
				groupAction.setPosition(0, 0);
				groupDrinks.setPosition(0, 0);
				groupbasic.setTouchable(disabled);
				groupbasicdrinks.setTouchable(disabled);
				groupbasic1.addAction(sequence(scaleTo(1, 1, 0.3f)));

			}
		})));

	}

	/**
	 * Clears the static score, clock and reward state that outlives this instance, so the next
	 * level starts at zero on the main level clock. It also detaches the gameplay groups from the
	 * stage; each caller in this class switches screens alongside it.
	 */
	public void reset() {
		isRewardTimeCalculation = true;
		RewardVideotime = 0;
		rewardStartTime = 0;
		rewardTime = 0;
		finalScore = 0;
		localScore = 0;
		localCoin = 0;
		currentTime = 0;
		finalOrderList.clear();
		groupAction.remove();
		groupDrinks.remove();
		groupbasicdrinks.remove();
		groupbasic.remove();
		textureCurrentheight = 0;
		indexItem = 0;
		indexDrinks = 0;
		totalTime = 0;
		startTime = 0;
		pStartTime = 0;
		// Lets the ten-second warning play again next level.
		isTimetboo = false;
		// Lets the rewarded-video offer appear again next level.
		isRewardBool = false;
        groupAction.setPosition(0, 0);
		groupDrinks.setPosition(0, 0);


	}

	/**
	 * Slides in the end-of-service banner, holds it, slides it out, then shows the result panel.
	 * If the target was missed, a rewarded video is loaded and none was taken this level, the reward
	 * offer is shown first.
	 */
	public void endOfService() {

		// The banner starts off the right edge, moves to the center in 0.95 s, waits 2 s and
		// leaves to the left; then the callback picks the next panel and the banner is removed.
		Image imgEndService = MyActor(groupbasicdrinks, "endofservice", "resultui/endofservice.png",
				width + (width * 0.39f), height / 2 - ((height * 0.11f) / 2),
				(width * 0.39f), (height * 0.11f), 1, 1, true, disabled);
		imgEndService.addAction(sequence(moveTo((width / 2) - ((width * 0.39f) / 2), height / 2 - ((height * 0.11f) / 2),
				0.95f, Interpolation.swingOut), delay(2.0f,
				moveTo(-width, height / 2 - ((height * 0.11f) / 2), 0.95f, Interpolation.swingIn)),
				run(new Runnable() {

					@Override
					public void run() {
						// Puts the tray indices and tray group positions back to their starting
						// values before any panel appears.
						indexItem = 0;
						indexDrinks = 0;
						groupAction.setPosition(0, 0);
						groupDrinks.setPosition(0, 0);
						// Target reached: no reward offer, straight to the results.
						if (finalScore >= NewItemAdd.score[NewItemAdd.level]) {
							resultPannel();
						} else if (!isRewardBool && MyGdxGame.adsObj != null && MyGdxGame.adsObj.isRewardVideoLoaded()) {
							// groupResult is static and shared by the offer and the result panel;
							// resultPannel clears what the offer left in it.
							if (groupResult == null) {
								groupResult = new Group();
							}
							stage.addActor(groupResult);
							// Dim backdrop behind the offer.
							imgRect = MyActor(groupResult, "rect", "common/blackrect.png", 0, 0, width, height, 1, 1, true, disabled);

							 MyActor(groupResult, "reward", "reward/rewardpannel.png",
									(width / 2) - ((width * 0.45f) / 2), (height / 2) - ((height * 0.5f) / 2),
									(width * 0.45f), (height * 0.5f), 1, 1, true, disabled);

							// Video button, centered below the panel's middle.
							final Image button = MyActor(groupResult, "button", "reward/videobutton.png",
									(width / 2) - ((width * 0.13f) / 2), (height / 2) - ((height * 0.11f)) - (height * 0.1f),
									(width * 0.13f), (height * 0.11f), 1, 1, true, enabled);

							final Image close = MyActor(groupResult, "close", "reward/rewardcross.png", width * 0.70f,
									height * 0.68f, width * 0.03f, width * 0.03f, 1, 1, true, enabled);

							// The click listeners are attached only after this 0.6 s move, so taps
							// during it do nothing.
							groupResult.addAction(sequence(moveTo(0, 0, 0.6f, Interpolation.swingOut), Actions.run(new Runnable() {

								@Override
								public void run() {
									button.addListener(new ClickListener(){

										@Override
										public void clicked(InputEvent event, float x, float y) {
											// Takes the offer: marks the reward as used for this
											// level and records the click time, from which
											// rewardPoint later counts the 15 bonus seconds.
											groupResult.remove();
											isRewardBool = true;
											rewardVideoPlayedTime = System.currentTimeMillis();
											MyGdxGame.adsObj.showRewardVideo();
											super.clicked(event, x, y);
										}
									});
									close.addListener(new ClickListener(){
										@Override
										public void clicked(InputEvent event, float x, float y) {
											// Declines the offer and goes straight to the result
											// panel.
											groupResult.remove();
											resultPannel();
											super.clicked(event, x, y);
										}
									});
								}
							})));

						}else{
							resultPannel();
						}
					}
				}), removeActor()));

	}

	/**
	 * Builds the result panel in groupResult. A dim backdrop and frame slide in from the right,
	 * then home plus either Next or Retry slide in, with stars and the score shown on a pass or a
	 * failed sign on a miss. A pass also advances NewItemAdd.level and unlocks it if needed.
	 */
	public void resultPannel() {
		if (groupResult == null) {
			groupResult = new Group();
		}
		// Drops what an earlier panel or the reward offer left in the shared group.
		groupResult.clear();

		stage.addActor(groupResult);
		// Starts one screen width to the right; the moveTo below slides it in over 0.9 s.
		groupResult.setPosition(MyGdxGame.width, 0);
		// Pause button off so the pause overlay cannot open above the panel.
		playresumebtn.setTouchable(disabled);
		valueRnd = r.nextInt(5);

		// The backdrop is three screens wide and starts 1.2 widths left, so it keeps covering the
		// screen while the group slides in.
		MyActor(groupResult, "balckrect", "common/blackrect.png", -width - width * 0.2f, 0, width * 3,
				height, 1, 1, true, disabled);

		MyActor(groupResult, "res", "resultui/res.png", (width / 2) - ((width * 0.59f) / 2),
				(height / 2) - ((height * 0.66f) / 2) + (height * 0.05f) - resultPanelPosY, (width * 0.59f),
				(height * 0.66f), 1, 1, true, disabled);

		MyActor(groupResult, "rectpanel", "common/rectpanel.png", (width / 2) - ((width * 0.31f) / 2),
				(height / 2) - ((height * 0.052f) / 2) - (height * 0.01f) - resultPanelPosY, (width * 0.31f),
				(height * 0.13f), 1, 1, true, disabled);

		// Everything from here on is built after the slide-in finishes.
		groupResult.addAction(sequence(moveTo(0, 0, 0.9f, Interpolation.swing), run(new Runnable() {
			float x = 0, y = 0;
			@Override
			public void run() {
				MyActor(groupResult, "emptystar", "resultui/emptystar.png",
						(width / 2) - ((width * 0.32f) / 2), (height / 2) - ((height * 0.26f) / 2) + (height * 0.35f) - 20
								- resultPanelPosY,
						(width * 0.32f), (height * 0.26f), 1, 1, true, disabled);

				// Home slides in from the left to 0.15 widths left of center; Next or Retry slides
				// in from the right to 0.15 widths right of center, both over 3 s.
				final Image imgHomebtn = MyActor(groupResult, "home", "resultui/homebtn.png", -width,
						(height / 2) - ((height * 0.66f) / 2) + (height * 0.07f) - resultPanelPosY, (width * 0.12f),
						(height * 0.13f), 1, 1, true, enabled);
				imgHomebtn.addAction(sequence(
						moveTo((width / 2) - (width * 0.12f) / 2 - (width * 0.15f),
								(height / 2) - ((height * 0.66f) / 2) + (height * 0.07f) - resultPanelPosY, 3,
								Interpolation.swing)));

				if (finalScore >= NewItemAdd.score[NewItemAdd.level]) {

					MyActor(groupResult, " ", "resultui/scoretxt.png",
							(width / 2) - ((width * 0.093f) / 2), (height / 2) - ((height * 0.052f) / 2) + (height * 0.18f) - resultPanelPosY,
							(width * 0.093f), (height * 0.052f), 1, 1, true, disabled);

					imgNext = MyActor(groupResult, "next", "resultui/next.png", 2 * width,
							(height / 2) - ((height * 0.66f) / 2) + (height * 0.07f) - resultPanelPosY,
							(width * 0.12f), (height * 0.13f), 1, 1, true, enabled);

					imgNext.addAction(sequence(
							moveTo((width / 2) - (width * 0.12f) / 2 + (width * 0.15f),
									(height / 2) - ((height * 0.66f) / 2) + (height * 0.07f) - resultPanelPosY, 3,
									Interpolation.swing)));
				} else {
					imgRetry = MyActor(groupResult, "imgRetry", "resultui/retry.png", 2 * width,
							(height / 2) - ((height * 0.66f) / 2) + (height * 0.07f) - resultPanelPosY,
							(width * 0.12f), (height * 0.13f), 1, 1, true, enabled);

					imgRetry.addAction(
							sequence(moveTo((width / 2) - (width * 0.12f) / 2 + (width * 0.15f),
									(height / 2) - ((height * 0.66f) / 2) + (height * 0.07f) - resultPanelPosY, 3,
									Interpolation.swing)));
				}

				// Home resets the level state and returns to the main menu.
				imgHomebtn.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						reset();
						MyGdxGame.gameObj.setScreen(new MainPage());
						groupResult.clear();
						super.clicked(event, x, y);
					}
				});

				// groupResult is already at scale 1, so this acts as a one-second wait before the
				// outcome is shown.
				groupResult.addAction(sequence(scaleTo(1, 1, 1, Interpolation.swing), Actions.run(new Runnable() {

					@Override
					public void run() {
						if (finalScore >= NewItemAdd.score[NewItemAdd.level]) {
							if (!MyGdxGame.isMusic) {
								MyGdxGame.win.setVolume(MyGdxGame.win.play(), 0.6f);
							}
							// Stars by margin over the target T: at least 1.5T gives 3, at least
							// 1.25T gives 2, otherwise 1. For example, with T = 100, 150 gives 3,
							// 130 gives 2 and 110 gives 1.
							if (finalScore >= NewItemAdd.score[NewItemAdd.level]
									+ (NewItemAdd.score[NewItemAdd.level] / 2)) {
								getStar(3);
							} else if (finalScore >= NewItemAdd.score[NewItemAdd.level]
									+ (NewItemAdd.score[NewItemAdd.level] / 4)) {
								getStar(2);
							} else {
								getStar(1);
							}
							finalScoreLabel = new Label(String.valueOf(finalScore),
									new Label.LabelStyle(font1, Color.WHITE));
							// Centers the total horizontally using the label's own width.
							finalScoreLabel.setPosition((width / 2) - (finalScoreLabel.getWidth() / 2),
									(height / 2) - resultPanelPosY);
							finalScoreLabel.setAlignment(Align.top);
							groupResult.addActor(finalScoreLabel);

							// The level++ below runs in this same callback before any click can
							// arrive, so NewItemAdd starts on the next level.
							imgNext.addListener(new ClickListener() {
								@Override
								public void clicked(InputEvent event, float x, float y) {
									reset();
									MyGdxGame.gameObj.setScreen(new NewItemAdd());

									groupResult.clear();
									// Interstitial on the Next clicks where valueRnd drew 0.
									if (valueRnd == 0) {
										if (MyGdxGame.adsObj != null) {
											MyGdxGame.adsObj.showInterstitial();
										}
										valueRnd = 0;
									}

									super.clicked(event, x, y);
								}
							});

						}

						if (finalScore >= NewItemAdd.score[NewItemAdd.level]) {

							// Advances the level unless it is the last one (level + 1 must stay
							// below MyGdxGame.total), and raises MyGdxGame.open by one when the
							// new level passes it.
							if (NewItemAdd.level + 1 < MyGdxGame.total) {
								NewItemAdd.level++;
							}
							if (NewItemAdd.level > MyGdxGame.open) {
								MyGdxGame.open++;
							}
						} else {

							// The failed sign slides in from the left, then the lose sound plays
							// and Retry is wired.
							Image imgfailed = MyActor(groupResult, "", "resultui/failed.png", -width,
									(height / 2) - ((height * 0.66f) / 2) + (height * 0.33f) - resultPanelPosY,
									(width * 0.12f), (height * 0.054f), 1, 1, true, disabled);

							imgfailed.addAction(sequence(
									moveTo((width / 2) - (width * 0.12f) / 2, (height / 2) - ((height * 0.65f) / 2)
											+ (height * 0.33f) - resultPanelPosY, 1, Interpolation.swingOut),
									Actions.run(new Runnable() {

										@Override
										public void run() {
											if (!MyGdxGame.isMusic) {
												MyGdxGame.lose.setVolume(MyGdxGame.lose.play(), 0.6f);
											}

											// Retry keeps the level unchanged, so NewItemAdd
											// restarts the same level.
											imgRetry.addListener(new ClickListener() {
												@Override
												public void clicked(InputEvent event, float x, float y) {
													reset();
													groupResult.clear();
													// Interstitial on the Retry clicks where valueRnd
													// drew 3.
													if (valueRnd == 3) {
														if (MyGdxGame.adsObj != null) {
															MyGdxGame.adsObj.showInterstitial();
														}
													}

													MyGdxGame.gameObj.setScreen(new NewItemAdd());

													super.clicked(event, x, y);
												}
											});
										}
									})));

						}

					}
				})));

				// Removing imgdemo after 5 s from the stage also stops any countdown ticks still
				// queued on it.
				imgdemo.addAction(sequence(delay(5), Actions.run(new Runnable() {

					@Override
					public void run() {

					}
				}), removeActor()));

			}

			// Draws stars count through n − 1 one after another. Each lands at a fixed slot,
			// bounces from scale 3 to 1 in 0.2 s, waits 0.2 s, then bumps count and calls getStar
			// again. For example, n = 2 draws star 0 at (430, 410), then star 1 at (556.5, 444.5),
			// and stops at count 2.
			public void getStar(int n) {

				if (count < n) {
					if (count == 0) {
						x = 430;
						y = 500 - resultPanelPosY;
					} else if (count == 1) {
						x = 556.5f;
						y = 534.5f - resultPanelPosY;
					} else if (count == 2) {
						x = 710;
						y = 500 - resultPanelPosY;
					}

					// The star image is picked by its slot number.
					final Image imgStarOne = getImage("resultui/" + count + ".png", x, y, 3, 3, 0, true, disabled,
							groupResult);
					imgStarOne.addAction(sequence(scaleTo(1, 1, 0.2f, Interpolation.bounceOut), delay(0.2f),
							Actions.run(new Runnable() {

								@Override
								public void run() {

									count++;
									getStar(n);
								}
							})));

				}

			}
		})));

	}

	/**
	 * Updates the StretchViewport to the new window and re-centers the camera on the middle of the
	 * virtual world, which all layout here uses.
	 */
	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		stage.getCamera().position.x = MyGdxGame.width / 2;
		stage.getCamera().position.y = MyGdxGame.height / 2;
		stage.getCamera().update();

	}

	@Override
	public void pause() {

	}

	/**
	 * Returning from the background shows an interstitial when ads are present.
	 */
	@Override
	public void resume() {
		if (MyGdxGame.adsObj != null) {
			MyGdxGame.adsObj.showInterstitial();
		}

	}

	@Override
	public void hide() {
		// Frees this screen's resources as soon as another screen takes over.
		dispose();
	}

	@Override
	public void dispose() {
		// Frees the stage, the three fonts, the batch and the background texture created in show.
		stage.dispose();
		font.dispose();
		font1.dispose();
		gametime.dispose();
		batch.dispose();
		backgroundBg.dispose();
	}

	/**
	 * Appends one random burger to finalOrderList, bottom to top. MathUtils.random(3, size) picks
	 * a height from 3 to size inclusive, then an index picks one of the fixed layouts for that
	 * height. The layouts start with 0 and end with 1, with fixed ids and random entries from
	 * NewItemAdd.veg and nonVeg between. For example, height 4 with index 2 gives [0, 3, a nonVeg
	 * id, 1]. veg and nonVeg must be non-empty, as Random.nextInt(0) throws.
	 */
	public void burgerCombination(int size) {

		int layer = MathUtils.random(3, size);

		// Height 3: three layouts, whose middle is a nonVeg entry, a veg entry or 3.
		if (layer == 3) {

			int inerlayer = rnd.nextInt(3);
			if (inerlayer == 0) {

				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 1) {

				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			}
			if (inerlayer == 2) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(1);
			}

		} else if (layer == 4) {

			// Height 4: nine layouts of two middle entries.
			int inerlayer = rnd.nextInt(9);
			if (inerlayer == 0) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(1);
			} else if (inerlayer == 1) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 2) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 3) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 4) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 5) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(3);
				finalOrderList.add(1);
			} else if (inerlayer == 6) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 7) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(0);
				finalOrderList.add(1);

			} else if (inerlayer == 8) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(1);
			}

		} else if (layer == 5) {
			// Height 5: twenty-three layouts of three middle entries.
			int inerlayer = rnd.nextInt(23);
			if (inerlayer == 0) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 1) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(3);
				finalOrderList.add(1);
			} else if (inerlayer == 2) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 3) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 4) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(1);
			} else if (inerlayer == 5) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 6) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 7) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 8) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(1);
			} else if (inerlayer == 9) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(3);
				finalOrderList.add(1);
			} else if (inerlayer == 10) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 11) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			}

			if (inerlayer == 12) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 13) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(1);
			} else if (inerlayer == 14) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 15) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 16) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(1);
			} else if (inerlayer == 17) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);

			} else if (inerlayer == 18) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 19) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 20) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(1);
			} else if (inerlayer == 21) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 22) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			}

		} else if (layer == 6) {
			// Heights 6 and up occur only from level 22 on, where reGenerateOrder passes a size of
			// 7 or more; these layouts also use the fixed id 6.
			int inerlayer = rnd.nextInt(12);
			if (inerlayer == 0) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 1) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));

				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 2) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(6);
				finalOrderList.add(1);
			} else if (inerlayer == 3) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(6);
				finalOrderList.add(1);
			} else if (inerlayer == 4) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 5) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 6) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 7) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(6);
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 8) {
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(6);

				finalOrderList.add(1);
			} else if (inerlayer == 9) {
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);

				finalOrderList.add(1);
			} else if (inerlayer == 10) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 11) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			}

		} else if (layer == 7) {
			// Height 7: eleven layouts; possible only when size is at least 7.
			int inerlayer = rnd.nextInt(11);
			if (inerlayer == 0) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 1) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);

				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(1);
			} else if (inerlayer == 2) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(6);
				finalOrderList.add(1);
			} else if (inerlayer == 3) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 4) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(6);
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 5) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 6) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 7) {
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(6);
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 8) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 9) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);

				finalOrderList.add(1);
			} else if (inerlayer == 10) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(1);
			}

		} else if (layer == 8) {
			// Height 8: eleven layouts; size 8 or 9 is passed from level 32 on.
			int inerlayer = rnd.nextInt(11);
			if (inerlayer == 0) {
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(6);
				finalOrderList.add(1);
			} else if (inerlayer == 1) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));

				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 2) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 3) {
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 4) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 5) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 6) {
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));

				finalOrderList.add(3);
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 7) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 8) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(6);
				finalOrderList.add(1);
			} else if (inerlayer == 9) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));

				finalOrderList.add(1);
			} else if (inerlayer == 10) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			}
		} else if (layer == 9) {
			// Height 9: twelve layouts; only level 42 and up pass size 9.
			int inerlayer = rnd.nextInt(12);
			if (inerlayer == 0) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);

				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 1) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 2) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(6);
				finalOrderList.add(1);
			} else if (inerlayer == 3) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 4) {
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 5) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 6) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 7) {
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(6);
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 8) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(1);
			} else if (inerlayer == 9) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(3);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 10) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(6);
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(1);
			} else if (inerlayer == 11) {
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(6);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(NewItemAdd.veg.get(rnd.nextInt(NewItemAdd.veg.size())));
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(0);
				finalOrderList.add(NewItemAdd.nonVeg.get(rnd.nextInt(NewItemAdd.nonVeg.size())));
				finalOrderList.add(1);
			}
		}
	}

	/**
	 * Lays out a fresh order. It restarts the per-order clock and adds a new tray, the board and
	 * the order bar; when the board's 0.5 s scaleTo ends, it picks the order kind, fills
	 * finalOrderList, draws the items on the board and re-enables both button groups. Callers
	 * clear finalOrderList and the tray groups first.
	 */
	public void reGenerateOrder() {
		// Restarting the clock here means the 0.5 s board animation counts against the order's
		// time.
		pStartTime = System.currentTimeMillis();

		// A new tray image for each order; the old one is removed by its own slide-out action.
		tray = getMyImage("common/tray.png", trayPosX + Xsize, trayPosY + Ysize,
				MyGdxGame.width * 0.45f, MyGdxGame.height * 0.27f, 0, 0, 0, true, disabled, groupbasic);

		tray.addAction(sequence(scaleTo(0.01f, 0.01f, 0.1f), scaleTo(1f, 1f, 0.1f)));

		imgOrderbord = getMyImage("common/orderbord.png", orderbordPosX + Xsize + orderBoardPosX,
				(orderbordPosY + Ysize) - orderBoardPosY, orderbordWidth, orderbordHeight, 0, 0, 0, true,
				disabled, groupbasic1);

		// Order-time bar, 1 px high until render sets its height from the remaining time.
		pYellow = getMyImage("common/pyellow.png", width * 0.933f + orderBoardPosX, height * 0.63f - orderBoardPosY,
				MyGdxGame.width * 0.1f, 1, 0, 0, 0, true, disabled, groupbasic1);

		pYellow.addAction(delay(1, sequence(scaleTo(1.2f, 1.3f, 0.1f), run(new Runnable() {

			@Override
			public void run() {

			}
		}))));

		imgOrderbord.addAction(sequence(scaleTo(1, 1, 0.5f), run(new Runnable() {

			@Override
			public void run() {
				// After a drink-only order, only kinds 0 and 1 can be drawn.
				if (oneTimeValue == 0) {
					rndValue = rnd.nextInt(3);
				} else {
					rndValue = rnd.nextInt(2);
				}

				if (rndValue == 0) {

					if (!MyGdxGame.isMusic) {
						MyGdxGame.ordergenerate.setVolume(MyGdxGame.ordergenerate.play(), 0.6f);
					}
					// Burger height cap by level: below 22 up to 5, below 32 up to 7, below 42 up
					// to 8, otherwise up to 9.
					if (NewItemAdd.level < 22) {
						burgerCombination(5);
					} else if (NewItemAdd.level < 32) {
						burgerCombination(7);
					} else if (NewItemAdd.level < 42) {
						burgerCombination(8);
					} else {
						burgerCombination(9);
					}

					// The board height is split into size + 2 slots, and item i sits in slot i + 1
					// above the base, so the first id is drawn lowest. For example, 5 items use
					// slots of orderbordHeight / 7.
					float pannelHeight = orderbordHeight / (finalOrderList.size() + 2);
					for (int i = 0; i < finalOrderList.size(); i++) {

						getMyImage(
								"trayburger/" + finalOrderList.get(i) + ".png",
								orderbordPosX + Xsize + (orderbordWidth / 2 - 15) + orderBoardPosX,
								(238 - orderBoardPosY + Ysize) + pannelHeight + (i * pannelHeight), 0.8f, 0.8f, 0, true, disabled,
								groupbasic1);
					}
					oneTimeValue = 0;
				} else if (rndValue == 1) {

					if (!MyGdxGame.isMusic) {
						MyGdxGame.ordergenerate.setVolume(MyGdxGame.ordergenerate.play(), 0.6f);
					}
					if (NewItemAdd.level < 22) {
						burgerCombination(5);
					} else if (NewItemAdd.level < 32) {
						burgerCombination(7);
					} else if (NewItemAdd.level < 42) {
						burgerCombination(8);
					} else {
						burgerCombination(9);
					}
					// Same column layout, shifted left and drawn smaller to leave room for the
					// drink on the right.
					float pannelHeight = orderbordHeight / (finalOrderList.size() + 2);

					for (int i = 0; i < finalOrderList.size(); i++) {
						getMyImage(
								"trayburger/" + finalOrderList.get(i) + ".png",
								orderbordPosX + Xsize + (orderbordWidth / 2 - 75) + orderBoardPosX + 10,
								(220 - orderBoardPosY + Ysize) + pannelHeight + (i * pannelHeight) + 20, 0.7f, 0.7f, 0, true, disabled,
								groupbasic1);

					}
					// The drink is drawn from the level's list, and its id is stored on imgDrinks
					// so a tapped drink button can be matched against it.
					int p = NewItemAdd.drinks.get(rnd.nextInt(NewItemAdd.drinks.size()));

					imgDrinks = getMyImage("traydesserts/" + p + ".png",
							orderbordPosX + Xsize + (orderbordWidth / 2 + 65) + orderBoardPosX - 10,
							(orderbordPosY + Ysize + orderbordHeight / 2) - orderBoardPosY, 0.5f, 0.5f, 0, true, disabled,
							groupbasic1);
					imgDrinks.id = p;

					oneTimeValue = 0;
				} else if (rndValue == 2) {
					if (!MyGdxGame.isMusic) {
						MyGdxGame.ordergenerate.setVolume(MyGdxGame.ordergenerate.play(), 0.6f);
					}
					oneTimeValue++;

					// Drink-only order: a single larger drink icon centered on the board.
					int p = NewItemAdd.drinks.get(rnd.nextInt(NewItemAdd.drinks.size()));

					imgDrinks = getMyImage("traydesserts/" + p + ".png",
							orderbordPosX + Xsize + (orderbordWidth / 2 - 15) + orderBoardPosX,
							(orderbordPosY + Ysize + orderbordHeight / 2) - orderBoardPosY, 0.8f, 0.8f, 0, true, disabled,
							groupbasic1);
					imgDrinks.id = p;

				}

				// Buttons come back only once the order is on the board; the serve and drop paths
				// keep them off until here.
				groupbasic.setTouchable(enabled);
				groupbasicdrinks.setTouchable(enabled);
			}
		})));

	}

	/**
	 * Opens the quit dialog. A dim backdrop, the panel and the yes/no buttons slide in from the
	 * right over 0.9 s, then the clocks are paused and a touch listener is attached; back-key exit
	 * and the pause button stay off while it is up.
	 */
	public void gamePlayExit() {
		if (groupExit == null) {
			groupExit = new Group();
		}
		// groupExit is static and created once, then re-added to this stage and moved off-screen
		// right for the slide-in.
		stage.addActor(groupExit);
		groupExit.setPosition(MyGdxGame.width, 0);
		playresumebtn.setTouchable(disabled);
		isBackBool = true;
		imgRect2 = MyActor(groupExit, "exit ", "common/blackrect.png", -width, 0, width * 3, height,
				1, 1, true, disabled);
		MyActor(groupExit, "exit ", "common/quitui.png", (width / 2) - ((width * 0.45f) / 2),
				(height / 2) - ((height * 0.5f) / 2), (width * 0.45f), (height * 0.5f), 1, 1, true,
				disabled);
		MyActor(groupExit, "no", "common/no.png",
				(width / 2) - ((width * 0.13f / 2) + (width * 0.1f)),
				(height / 2) - ((height * 0.5f) / 2) + (height * 0.02f), (width * 0.13f), (height * 0.122f),
				1, 1, true, enabled);

		MyActor(groupExit, "yes", "common/yes.png", (width / 2) - ((width * 0.13f / 2) - (width * 0.1f)),
				(height / 2) - ((height * 0.5f) / 2) + (height * 0.02f), (width * 0.13f),
				(height * 0.122f), 1, 1, true, enabled);

		groupExit.addAction(sequence(moveTo(0, 0, 0.9f, Interpolation.swingOut), run(new Runnable() {

			@Override
			public void run() {

				// The clocks freeze only after the slide-in, so the 0.9 s of the animation still
				// counts down.
				is_Pause = true;
				pauseTime = currentTime;
				pPauseTime = pCurrentTime;
				if (!isRewardTimeCalculation) {
					rPauseTime = currentTime;
				}

				// A group-level listener hit-tests the group itself, so one handler covers both
				// buttons; only the first pointer is handled.
				groupExit.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						if (pointer == 0) {
							final Actor actor = groupExit.hit(x, y, true);
							// Any named actor resumes the clocks, but only "no" or "yes" close
							// the dialog. Once resumed, a second tap while it slides out is
							// ignored.
							if (actor != null && actor.getName() != null && is_Pause) {
								// Same clock shift as the pause button's resume branch.
								is_Pause = false;
								currentTime = System.currentTimeMillis();
								startTime += (currentTime - pauseTime);
								if (!isRewardTimeCalculation) {
									rewardStartTime += currentTime - rPauseTime;
									rPauseTime = 0;
								}
								pauseTime = 0;
								pCurrentTime = System.currentTimeMillis();
								pStartTime += (pCurrentTime - pPauseTime);
								pPauseTime = 0;

								// Press feedback first; then the tapped actor's name decides the
								// outcome.
								actor.addAction(sequence(scaleTo(0.9f, 0.9f, 0.1f), scaleTo(1f, 1f, 0.1f),
										Actions.run(new Runnable() {

											@Override
											public void run() {
												if ("no".equals(actor.getName())) {

													mode = 1;
													gameNotExit();
												} else if ("yes".equals(actor.getName())) {

													mode = 2;
													gameNotExit();
												}
											}
										})));
							}
						}
						return false;
					}
				});
			}
		})));

	}

	/**
	 * Slides the quit dialog out to the left, then either resumes play (mode 1) or leaves for
	 * LevelScreen with reset (mode 2). While the group still has an action running, the call does
	 * nothing, so repeated taps do not queue more slides.
	 */
	public void gameNotExit() {

		if (groupExit != null && groupExit.getActions().size == 0) {

			groupExit.addAction(
					sequence(moveTo(-width, 0, 0.6f, Interpolation.swingIn), run(new Runnable() {

						@Override
						public void run() {

							// No: the dialog is emptied, and the pause button and back key work
							// again.
							if (mode == 1) {
								groupExit.clear();
								playresumebtn.setTouchable(enabled);
								isBackBool = false;
							} else if (mode == 2) {

								// Yes: switches to the level list and clears the static level
								// state.
								MyGdxGame.gameObj.setScreen(new LevelScreen());
								isBackBool = false;
								reset();
								groupExit.clear();

							}
							// Clears the pause in both cases; the clocks were already shifted when
							// the button was tapped.
							is_Pause = false;

						}
					})));
		}

	}

}
