/*
 * Static factories for the scene2d actors the screens build. Each call loads a fresh
 * linear-filtered Texture or BitmapFont and wraps it in a Label, Image or MyImage. It then sets
 * position, size, origin, scale, visibility and touchability, attaches the actor to the given
 * Stage or Group, and returns it. No texture is cached or shared, so every actor made here owns a
 * texture that its caller must dispose, as LevelScreen.dispose does for its buttons. The overloads
 * differ in which of size, scale, name, id and anchor they take, and in whether the origin is set
 * before or after the size.
 */
package com.cylevio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class GetObject {
    /**
     * new Texture(String) resolves the path as an internal file; Linear for both minifying and
     * magnifying smooths the image when a viewport stretches it.
     */
    public static Texture getTexture(String image) {
        Texture t = new Texture(image);
        t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return t;
    }

    public static BitmapFont getFont(String strName, float scale) {
        // The font's page texture gets the same linear filtering. The scale is set on the font
        // data, so it applies to every Label sharing this BitmapFont: at scale 0.5 a 40-unit-high
        // glyph draws 20 units high.
        BitmapFont f = new BitmapFont(Gdx.files.internal(strName));
        f.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        f.getData().setScale(scale, scale);
        return f;
    }

    /**
     * The label fills the box from (x, y) with width sx and height sy, and align, an Align
     * constant, places the text inside that box; with wrap on, lines break at width sx.
     */
    public static Label getLabel(Group group, String strText, BitmapFont font, Color color, float x, float y, float sx, float sy, boolean isVisible, Touchable touchable, boolean isWrap, int align) {
        Label label = new Label(strText, new Label.LabelStyle(font, color));
        label.setPosition(x, y);
        label.setSize(sx, sy);
        // The origin is the box centre, so scale or rotation actions pivot on the middle of the
        // label.
        label.setOrigin(label.getWidth() / 2, label.getHeight() / 2);
        label.setVisible(isVisible);
        label.setTouchable(touchable);
        label.setWrap(isWrap);
        label.setAlignment(align);
        group.addActor(label);
        return label;
    }

    public static Image getMyImage(String imgSrc, float x, float y, float w, float h, float scale, int id, boolean isVisible, Touchable touch, Stage stage) {
        // The id goes to the MyImage constructor. The size is set before the origin, so the origin
        // is the centre of w by h, for example (60, 40) for a 120 by 80 image.
        MyImage img = new MyImage(getTexture(imgSrc), id);
        img.setPosition(x, y);
        img.setSize(w, h);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setScale(scale);
        img.setVisible(isVisible);
        img.setTouchable(touch);
        stage.addActor(img);
        return img;
    }

    public static Image MyActor(String imgSrc, float X, float Y, float W, float H, boolean isVisible, Touchable touch, Stage stage) {
        Image actorimg = new Image(getTexture(imgSrc));
        actorimg.setPosition(X, Y);
        actorimg.setSize(W, H);
        actorimg.setOrigin(actorimg.getWidth() / 2, actorimg.getHeight() / 2);
        actorimg.setVisible(isVisible);
        actorimg.setTouchable(touch);
        stage.addActor(actorimg);
        return actorimg;
    }

    /**
     * name lets the actor be found later with Group.findActor; scaleX and scaleY pivot on the
     * centre origin taken from W by H.
     */
    public static Image MyActor(Group group, String name, String imgSrc, float X, float Y, float W, float H, float scaleX, float scaleY, boolean isVisible, Touchable touch) {
        Image actorimg = new Image(getTexture(imgSrc));
        actorimg.setPosition(X, Y);
        actorimg.setSize(W, H);
        actorimg.setOrigin(actorimg.getWidth() / 2, actorimg.getHeight() / 2);
        actorimg.setScale(scaleX, scaleY);
        actorimg.setVisible(isVisible);
        actorimg.setTouchable(touch);
        actorimg.setName(name);
        group.addActor(actorimg);
        return actorimg;
    }

    /**
     * With no setSize the image keeps the size Image takes from its texture, so a 64 by 32 texture
     * gives a 64 by 32 actor with origin (32, 16).
     */
    public static Image MyActorScale(Group group, String name, String imgSrc, float X, float Y, boolean isVisible, Touchable touch) {
        Image actorimg = new Image(getTexture(imgSrc));
        actorimg.setPosition(X, Y);
        actorimg.setOrigin(actorimg.getWidth() / 2, actorimg.getHeight() / 2);
        actorimg.setVisible(isVisible);
        actorimg.setTouchable(touch);
        actorimg.setName(name);
        group.addActor(actorimg);
        return actorimg;
    }

    public static Image getMyImage(String imgSrc, float x, float y, float w, float h, float scaleX, float scaleY, int id, boolean isVisible, Touchable touch, Group group) {
        MyImage img = new MyImage(getTexture(imgSrc), id);
        img.setPosition(x, y);
        // The origin is taken before setSize, from the size the image got from its texture, so for
        // a 100 by 50 texture the pivot stays (50, 25) whatever w and h are.
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setSize(w, h);
        img.setScale(scaleX, scaleY);
        img.setVisible(isVisible);
        img.setTouchable(touch);
        group.addActor(img);
        return img;
    }

    /**
     * With no setSize the actor keeps its texture's size, and (x, y) is its bottom-left corner.
     */
    public static Image getImage(String imgSrc, float x, float y, float scaleX, float scaleY, int id, boolean isVisible, Touchable touch, Group group) {
        MyImage img = new MyImage(getTexture(imgSrc), id);
        img.setPosition(x, y);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setScale(scaleX, scaleY);
        img.setVisible(isVisible);
        img.setTouchable(touch);
        group.addActor(img);
        return img;
    }

    public static MyImage getMyImage(String imgSrc, float x, float y, float scaleX, float scaleY, int id, boolean isVisible, Touchable touch, Group group) {
        MyImage img = new MyImage(getTexture(imgSrc), id);
        // Align.center makes (x, y) the image centre: a 100 by 50 texture placed at (300, 200)
        // gets its bottom-left corner at (250, 175).
        img.setPosition(x, y, Align.center);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setScale(scaleX, scaleY);
        img.setVisible(isVisible);
        img.setTouchable(touch);
        group.addActor(img);
        return img;
    }

    /**
     * Follows the same steps as the named MyActor overload, minus the scaling, so the scale stays
     * 1.
     */
    public static Image MyActordemo(Group group, String name, String imgSrc, float X, float Y, float sizeW, float sizeH, boolean isVisible, Touchable touch) {
        Image img = new Image(getTexture(imgSrc));
        img.setPosition(X, Y);
        img.setSize(sizeW, sizeH);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setVisible(isVisible);
        img.setTouchable(touch);
        img.setName(name);
        group.addActor(img);
        return img;
    }

}
