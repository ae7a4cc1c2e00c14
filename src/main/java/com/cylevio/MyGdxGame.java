/*
 * Holds app-wide state in static fields that the screens read: the 1280 by 720 virtual size, the
 * stored level, the sound flag, the Ads hook and six sound effects. create() loads saved settings
 * and the sounds, then opens LodingPage. pause() saves settings and stamps the time. resume()
 * moves PlayScreen's start times forward by the time spent paused.
 */
package com.cylevio;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MyGdxGame extends Game {
	public static MyGdxGame gameObj;
	public static Music bgmusic;
	public static String GAME_NAME="Burger Point";
	public static Ads adsObj;
	public static boolean isMusic=false;
	public static Sound ordergenerate,rightorder,timer,wrongorder,win,lose;
	AssetManager manager;
	long pauseTime,rPauseTime,pBarPauseTime;


	/**
	 * adsObj is static, so the last instance constructed sets it; the no-argument constructor
	 * leaves it null.
	 */
	public MyGdxGame(Ads adsObj) {
		MyGdxGame.adsObj = adsObj;
		manager= new AssetManager();
	}

	public MyGdxGame() {
	}

	/**
	 * open is the level stored under "level"; it stays 1 until a saved value exists.
	 */
	public static int total = 75,open=1;
	/**
	 * height = 1280 * 9 / 16 = 720.
	 */
	public static float width=1280,height=  width * 9 / 16;

	@Override
	public void create() {

		gameObj=this;
		// Runs before any screen is set, so screens read the saved values.
		_getLevel();
		ordergenerate= Gdx.audio.newSound(Gdx.files.internal("sound/ordergenerate.ogg"));
		rightorder= Gdx.audio.newSound(Gdx.files.internal("sound/rightorder.ogg"));
		timer= Gdx.audio.newSound(Gdx.files.internal("sound/timer.ogg"));
		wrongorder= Gdx.audio.newSound(Gdx.files.internal("sound/cut.ogg"));
		win= Gdx.audio.newSound(Gdx.files.internal("sound/success.ogg"));
		lose= Gdx.audio.newSound(Gdx.files.internal("sound/lose.ogg"));

		gameObj.setScreen(new LodingPage());
		if (adsObj != null) {
			adsObj.showhideBanner(true, false);
		}
	}

	public void _getLevel() {
		Preferences pref = Gdx.app.getPreferences(GAME_NAME);
		// A missing key leaves the current static default in place.
		if (pref.contains("level")) {
			open = pref.getInteger("level");
		}
		if(pref.contains("isMusic")){
			isMusic = pref.getBoolean("isMusic");
		}

	}

	public static void _saveLevel() {
		Preferences pref = Gdx.app.getPreferences(GAME_NAME);
		pref.putInteger("level", open);
		pref.putBoolean("isMusic",isMusic);
		// flush() writes the puts to storage; without it they may not persist.
		pref.flush();
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void pause() {

		super.pause();
		_saveLevel();
		System.out.println(" pause.. ");
		// All three stamps hold the same moment, and each is used by one of PlayScreen's timers in
		// resume().
		pauseTime=System.currentTimeMillis();
		pBarPauseTime=System.currentTimeMillis();
		rPauseTime=System.currentTimeMillis();
	}

	@Override
	public void resume() {
		super.resume();
		_getLevel();
		// Shift the running timers forward by the time spent paused
		if(!PlayScreen.is_Pause) {

			// This is skipped while PlayScreen.is_Pause is set. For example, a pause at 10,000 ms
			// and a resume at 13,000 ms add 3,000, so elapsed time leaves out the pause.
			PlayScreen.rewardStartTime += System.currentTimeMillis() - rPauseTime;
			rPauseTime = 0;
			PlayScreen.startTime = PlayScreen.startTime + System.currentTimeMillis() - pauseTime;
			pauseTime = 0;
			PlayScreen.pStartTime = PlayScreen.pStartTime + System.currentTimeMillis() - pBarPauseTime;
			pBarPauseTime = 0;
		}
	}

	public static void playMusic() {
		// Only flips the flag; it is saved at the next _saveLevel call.
		if(!isMusic){
			isMusic = true;
		}
		else if(isMusic){
			isMusic = false;
		}
	}
}
