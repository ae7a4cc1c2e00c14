/*
 * Plays a looping or one-shot frame animation as an actor at a fixed place and size. act advances
 * its own clock and draw picks the frame for that time.
 */
package com.cylevio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SharkAnimation extends Actor {
	Animation<TextureRegion> anim;
	float startx, starty, objWidth, objHeight, animdelta;

	public SharkAnimation(TextureRegion[] region, float frameDuration,
			PlayMode playMode, float startx, float starty, float objWidth,
			float objHeight) {
		anim = new Animation<TextureRegion>(frameDuration, region);
		anim.setPlayMode(playMode);
		this.startx = startx;
		this.starty = starty;
		this.objWidth = objWidth;
		this.objHeight = objHeight;

	}
	
	public void act(float delta) {
		// Uses the frame time from Gdx.graphics, not delta, and skips super.act, so actions added
		// to this actor never run.
		animdelta += Gdx.graphics.getDeltaTime();

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The frame is drawn at the constructor's position and size; the actor's own position and
		// parentAlpha play no part.
		if (anim.getKeyFrame(animdelta) != null) {
			batch.draw(anim.getKeyFrame(animdelta), startx, starty, objWidth,
					objHeight);
		}
	}
}
