/*
 * Builds the screen that announces a newly unlocked food or cold drink, or skips straight to play.
 * show() reads the static level to fill the static veg, nonVeg and drinks lists with the item ids
 * unlocked so far and picks an animation style at random. On the listed unlock levels, setLevel()
 * builds a rotating light, a title, the pulsing picture and name of the new item, and a continue
 * button that opens a new PlayScreen. On any other level, control passes to PlayScreen at once.
 * setLevel needs show() to have created the stage and group first.
 */
package com.cylevio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class NewItemAdd implements Screen {
	/**
	 * Index into levelfood, leveDrink and score, so it must stay below their lengths. setLevel
	 * also reads level - 1, so an unlock level must be at least 1.
	 */
	static int level = 0;
	/**
	 * Per-level limit on food ids: show() unlocks ids from 2 up to one less than this value.
	 */
	static int[] levelfood = { 4, 4, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6,
			6, 6 ,6 ,6 ,6 ,6 , 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8,
			8, 8, 8, 8,8,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,10,10,10,10,
			10,10,10,10,10,10,10,10,11,11,11,11,12,12,12,12 };
	/**
	 * Per-level limit on drink ids: show() unlocks ids from 12 up to and including this value.
	 */
	static int[] leveDrink = { 12, 12, 12, 12 ,12 ,12 ,12,13, 13, 13,13,13,13,13,13,13,13,14, 14,14,14
			,14,14,14,14,14,14,14,14,14,14,14,14, 14, 15, 15,15,15,15,15,15,15,15,15,15,15,15,15,16,16, 16,16,16,16,16,16, 16, 16, 16, 16, 16, 16,16,16,17,17,17,17,17,17,17,17,17,17,17,17   };
	static int[] score = new int[] { 70, 80, 85, 90, 95,90,105,110,110,120,110,120,130,130,135,
	                                                                       135,140,140,145,145,150,150,150,
	                                                                       160,160,165,165,170,170,170,170,
	                                                                       175,175,180,180,185,185,185,
	                                                                       190,190,190,190,195,195,195,
	                                                                       200,200,200,205,210,210,215,215,
	                                                                       220,220,220,225,225,225,230,230,230,235,
	                                                                       235,240,240,235,235,235,235,235,240,240,
	                                                                       240,240,240,240};
	/**
	 * These lookup tables must stay sorted in ascending order, because Arrays.binarySearch gives
	 * undefined results on unsorted arrays.
	 */
	static int[] spacial = { 2, 7, 11};
	static int[] vegetable = { 3,4,5,6,8,9,10};
	static int[] coldDrink = { 12, 13, 14,15,16,17 };
	/**
	 * Holds levelfood[level] when that value rose at this level, so the new food id is newItemAdd
	 * - 1.
	 */
	static int newItemAdd ;
	static int newAddDrinks;
	Group groupbasic;
	Stage stage;
	private Texture backgroundBg;
	private SpriteBatch batch;
	Random rnd = new Random();
	/**
	 * Random value from 0 to 2 that picks the easing used for the pulsing item picture.
	 */
	static int rndValue;
	static ArrayList<Integer> veg;
	static ArrayList<Integer> nonVeg;
	static ArrayList<Integer> sos;
	static ArrayList<Integer> drinks;
	
	@Override
	public void show() {
		// Virtual size MyGdxGame.width by MyGdxGame.height; ExtendViewport keeps that area visible
		// and extends it to fit the window's aspect ratio.
		stage = new Stage(new ExtendViewport(MyGdxGame.width, MyGdxGame.height));
		groupbasic = new Group();
		veg = new ArrayList<Integer>();
		nonVeg = new ArrayList<Integer>();
		sos = new ArrayList<Integer>();
		drinks = new ArrayList<Integer>();
		rndValue = rnd.nextInt(3);
	int size = NewItemAdd.levelfood[NewItemAdd.level];
	// Exclusive bound: at level 0, levelfood[0] is 4, so ids 2 and 3 are checked, giving nonVeg
	// [2] and veg [3].
	for(int i=2;i<size;i++){
		if(Arrays.binarySearch(NewItemAdd.spacial, i)>-1){
			NewItemAdd.nonVeg.add(i);
			}
		if(Arrays.binarySearch(NewItemAdd.vegetable, i)>-1){
			NewItemAdd.veg.add(i);
			}
		}
	int drinkSize =NewItemAdd.leveDrink[NewItemAdd.level];
	// Inclusive bound: at level 7, leveDrink[7] is 13, so drinks becomes [12, 13].
	for(int i=12;i<=drinkSize;i++){
		if(Arrays.binarySearch(NewItemAdd.coldDrink, i)>-1){
			NewItemAdd.drinks.add(i);
		}
	}
		// Only levels that unlock a new item show this screen
		if(level == 2 || level == 7 || level == 12 || level == 17 || level == 22 || level == 28 || level == 34 ||
		  level == 41 || level == 48 || level == 56 || level == 64 || level == 68 || level == 72)
		{
		setLevel(level);
		}else{
		// Game.setScreen hides this screen, and hide disposes it, so render never runs here
		// without the batch that setLevel creates.
		MyGdxGame.gameObj.setScreen(new PlayScreen());
	}
}

	public void setLevel(int level) {
		batch = new SpriteBatch();
		backgroundBg = new Texture(Gdx.files.internal("newitem/newitembg.jpg"));
		Image imgStar = GetObject.MyActor(groupbasic, "", "newitem/light.png", 0, 0,MyGdxGame.width * 0.51f, MyGdxGame.width * 0.511f, 1, 1, true, Touchable.disabled);
		imgStar.setPosition(MyGdxGame.width/2 - imgStar.getWidth() / 2, MyGdxGame.height/2 - imgStar.getHeight() / 2);
		// Turns the light a full turn anticlockwise every 20 seconds, without end.
		imgStar.addAction(Actions.forever(Actions.rotateBy(-360, 20)));
		
		GetObject.MyActor(groupbasic, " ", "newitem/newitemtext.png",
		  MyGdxGame.width/2 - 200, 100, 1f, 1f, 1f, 1f, true, Touchable.disabled);
		
		// Works out to x = 0.5w + 0.3w - 0.155w = 0.645w and y = 0.5h - 0.091h - 0.3h = 0.109h,
		// which puts the button in the lower right.
		Image imgBtn = GetObject.MyActor(groupbasic," ","newitem/continue.png",MyGdxGame.width/2 - ((MyGdxGame.width*.31f)/2 - MyGdxGame.width*.3f), (MyGdxGame.height/2 - (MyGdxGame.height*.091f) - MyGdxGame.height*.3f), MyGdxGame.width * 0.31f, MyGdxGame.height * 0.091f, 1, 1, true,	Touchable.enabled);
		
		// A rise in the food limit means a new food. At level 2, levelfood goes from 4 to 5, so
		// newItemAdd is 5 and food 4 is shown.
		if(NewItemAdd.levelfood[level - 1] != NewItemAdd.levelfood[level]){
			newItemAdd = NewItemAdd.levelfood[level];
			if(Arrays.binarySearch(spacial, newItemAdd - 1)>-1 || Arrays.binarySearch(vegetable, newItemAdd - 1)>-1){
			Image imgNewFood = GetObject.MyActorScale(groupbasic, "", "trayburger/"+(newItemAdd-1)+".png", 1, 1, true, Touchable.disabled);
			imgNewFood.setPosition(MyGdxGame.width/2 - imgNewFood.getWidth() / 2, MyGdxGame.height/2 - imgNewFood.getHeight() / 2);
			Image imgNameFood = GetObject.MyActor(groupbasic," ","newitem/"+(newItemAdd-1)+".png",0,0, MyGdxGame.width*.3f , MyGdxGame.height*.079f, 1, 1, true,	Touchable.disabled);
			imgNameFood.setPosition(MyGdxGame.width/2 - imgNameFood.getWidth() / 2,imgNewFood.getY()+(MyGdxGame.height*.3f));
			// Each cycle grows the picture to 2x over 2 seconds and shrinks it to 0.4x over 2
			// seconds; rndValue picks exp5 then bounceOut, linear, or swing easing.
			if(rndValue == 0){
			imgNewFood.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.0f, 2.0f, 2.0f, Interpolation.exp5), Actions.scaleTo(0.4f, 0.4f, 2.0f,Interpolation.bounceOut))));
			}else if(rndValue == 1){
			imgNewFood.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.0f, 2.0f, 2.0f),Actions.scaleTo(0.4f, 0.4f, 2.0f))));	
			}else{
			imgNewFood.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.0f, 2.0f, 2.0f, Interpolation.swing),Actions.scaleTo(0.4f, 0.4f, 2.0f,Interpolation.swing))));	
			}
			}
		}
		// At level 17, leveDrink goes from 13 to 14, so newAddDrinks is 14. Id 13 is checked
		// against coldDrink, and picture 14 is shown.
		if(NewItemAdd.leveDrink[level - 1] != NewItemAdd.leveDrink[level]){
			newAddDrinks = NewItemAdd.leveDrink[level];
			if(Arrays.binarySearch(coldDrink, newAddDrinks - 1)>-1){
				Image imgNewDrinks = GetObject.MyActorScale(groupbasic, " ", "traydesserts/"+newAddDrinks+".png", 1, 1, true, Touchable.disabled);
				imgNewDrinks.setPosition(MyGdxGame.width/2 - imgNewDrinks.getWidth() / 2, MyGdxGame.height/2 - imgNewDrinks.getHeight() / 2);
				Image imgNamedrink = GetObject.MyActor(groupbasic," ","newitem/"+(newAddDrinks)+".png",0,0, MyGdxGame.width*.3f ,MyGdxGame.height*.079f, 1, 1, true,	Touchable.disabled);
				imgNamedrink.setPosition(MyGdxGame.width/2 - imgNamedrink.getWidth() / 2,MyGdxGame.height/2 - imgNamedrink.getHeight() / 2+(MyGdxGame.height*.3f));
				if(rndValue == 0){
					imgNewDrinks.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.0f, 2.0f, 2.0f, Interpolation.exp5), Actions.scaleTo(0.4f, 0.4f, 2.0f,Interpolation.bounceOut))));
					}else if(rndValue == 1){
					imgNewDrinks.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.0f, 2.0f, 2.0f),Actions.scaleTo(0.4f, 0.4f, 2.0f))));	
					}else{
					imgNewDrinks.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.0f, 2.0f, 2.0f, Interpolation.swing),Actions.scaleTo(0.4f, 0.4f, 2.0f,Interpolation.swing))));	
					}
			}
		}
	
		imgBtn.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
			MyGdxGame.gameObj.setScreen(new PlayScreen());
			// Reached after setScreen, so the static button is only touched once the new
			// PlayScreen has been set.
			PlayScreen.playresumebtn.setTouchable(Touchable.enabled);
			event.cancel();
				// Returning false means this listener gets no touchUp or drag for this touch.
				return false;
			}
		});
		stage.addActor(groupbasic);
		// Routes touches to the stage so the continue button can respond.
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void render(float delta) {
		// Magenta shows wherever the background fails to cover the window. The background is
		// stretched to the window size in pixels before the stage draws on top.
		Gdx.gl.glClearColor(1, 0, 1, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		batch.draw(backgroundBg, 0, 0,Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
	 	// The viewport update does not center the camera, so the camera is set to the middle of
	 	// the virtual area by hand.
	 	stage.getCamera().position.x = MyGdxGame.width / 2;
	 	stage.getCamera().position.y = MyGdxGame.height / 2;
	   	stage.getCamera().update();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
	  // show() rebuilds the stage and setLevel rebuilds the batch and texture, so releasing them
	  // on every hide keeps each set freed exactly once.
	  dispose();
	}

	@Override
	public void dispose() {
	 stage.dispose();
	 // Only an unlock level runs setLevel, which creates these two.
	 if (batch != null) {
	  batch.dispose();
	  backgroundBg.dispose();
	 }
	}
}
