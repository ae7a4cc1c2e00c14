/*
 * Image that carries an integer id given at construction, plus fields i, j, name and isTouched for
 * other classes to set.
 */
package com.cylevio;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MyImage extends Image {

    int j;
    int i;
    int id;
    String name;

    boolean isTouched;

    public MyImage(Texture texture,int id) {
        super(texture);
        this.id = id;
    }

}
