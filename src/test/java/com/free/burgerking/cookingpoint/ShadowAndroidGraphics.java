package com.free.burgerking.cookingpoint;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Answers libGDX's GL ES 2.0 check, whose EGL native init fails under Robolectric.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	/**
	 * Always reports GL ES 2.0 support, so libGDX startup never aborts under Robolectric.
	 */
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
