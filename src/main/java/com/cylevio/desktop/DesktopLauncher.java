package com.cylevio.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.cylevio.MyGdxGame;

/**
 * Desktop start of the game core, without ads: a window of the game's 1280 x 720 virtual size.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(MyGdxGame.GAME_NAME);
		// The virtual size fields are floats, and the casts truncate them to whole pixels for the
		// window, here 1280 x 720.
		config.setWindowedMode((int) MyGdxGame.width, (int) MyGdxGame.height);
		new Lwjgl3Application(new MyGdxGame(), config);
	}
}
