/*
 * Draws a horizontal fill bar whose visible width follows how far its x offset has moved past the
 * start. setxy moves the offset, setTextureSrc turns it into a fill ratio and a crop of the
 * texture, and act copies the actor's rotation and scale before it draws. The bar is always drawn
 * from its starting corner, using the full texture height.
 */
package com.cylevio;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ProgressBar extends Actor {
	Texture texture;
	public float x, y, startx, starty, drawx, drawy, scalex, scaley, sizex,
			sizey, collectx;
	int srcx, srcy, srcw, srch;
	float ratio;
	public float rotation;

	public ProgressBar(Group group, Texture texture, float x, float y,
			float sizex, float sizey) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.sizex = sizex;
		this.sizey = sizey;
		startx = x;
		starty = y;
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		group.addActor(this);
		setScale(1);
		setRotation(0);
		setSize(sizex, sizey);
		// Scaling and rotation turn around the center of the full bar size.
		setOrigin(getWidth() / 2, getHeight() / 2);
		srcw = 0;
		srch = texture.getHeight();
		drawx = 0;
		drawy = sizey;
		setTextureSrc();
		setPosition(x, y);
		setSize(sizex, sizey);

	}

	public void changeSize(float sx, float sy) {
		sizex = sx;
		sizey = sy;
		drawy = sizey;
		setSize(sizex, sizey);
	}

	public void setxy(float newx) {
		x = startx + newx;
		setPosition(x, y);
		setTextureSrc();
	}

	// Crops the drawn part of the texture to the current fill ratio
	private void setTextureSrc() {
		// With sizex 200 and setxy(50), ratio is 0.25. A texture 400 pixels wide then gets srcw
		// 100, and 50 units are drawn. Only ratios of 1 or more are clamped.
		ratio = (x - startx) / sizex;
		if (ratio >= 1) {
			srcw = texture.getWidth();
			ratio = 1;
		} else {
			srcw = (int) (texture.getWidth() * ratio);

		}
		drawx = ratio * sizex;
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	public float getRatio() {
		return ratio;
	}

	public void act(float delta) {
		super.act(delta);
		// Copying these each frame lets actions on the actor rotate or scale the drawn bar.
		rotation = getRotation();
		scalex = getScaleX();
		scaley = getScaleY();
		setTextureSrc();
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Draws at startx and starty rather than the actor's position, so only the width of the
		// fill shows progress.
		batch.draw(texture, startx, starty, sizex / 2, sizey / 2, drawx, drawy,
				scalex, scaley, rotation, srcx, srcy, srcw, srch, false, false);
	}

}
