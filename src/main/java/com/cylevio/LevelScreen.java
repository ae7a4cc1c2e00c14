/*
 * Level-select screen: five pages of fifteen buttons, in three rows of five, sit side by side in a
 * horizontally scrolling pane and number levels 1 to 75. A level is unlocked when its number is at
 * most MyGdxGame.open, and only unlocked buttons get a click listener. That listener plays a short
 * press animation, stores the level number in NewItemAdd.level and switches to a NewItemAdd
 * screen. show scrolls to the page holding the highest open level, routes Back or Escape to
 * MainPage and shows the top banner; hide queues dispose for after the current frame.
 */
package com.cylevio;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class LevelScreen implements Screen {
    /**
     * Stage coordinates are in the virtual MyGdxGame.width by MyGdxGame.height space;
     * StretchViewport stretches that space to the window without keeping the aspect ratio.
     */
    private Stage stage = new Stage(new StretchViewport(MyGdxGame.width, MyGdxGame.height));
    private Group groupLevel = new Group();
    private SpriteBatch batch = new SpriteBatch();
    private Texture background = new Texture(Gdx.files.internal("level/1.png"));     //back ground
    private Table table;
    private ScrollPane pane;
    private Texture background1;
    /**
     * These are static, so each new LevelScreen replaces the pages and font built by the previous
     * one.
     */
    static Group group[];
    static BitmapFont font;
    private Label label;
    /**
     * Subtracted from every button and label y, which shifts the whole grid down by 10 units.
     */
    float levelButtonPosY = 10;
    Image next, previous;

    public LevelScreen() {
        font = new BitmapFont(Gdx.files.internal("level/levelfont.fnt"));
        font.getData().setScale(0.8f);
        groupLevel.setPosition(0, 0);
        stage.addActor(groupLevel);

        // Five pages of 15 levels each cover levels 1 to 75.
        group = new Group[5];
        for (int i = 0; i < group.length; i++) {
            group[i] = new Group();

            Image imgLevel = new Image(GetObject.getTexture("level/1.png"));
            imgLevel.setSize(MyGdxGame.width, MyGdxGame.height);
            imgLevel.setOrigin(imgLevel.getWidth() / 2, imgLevel.getHeight() / 2);
            imgLevel.setPosition(0, 0);

            // k runs 1 to 15 across a page, row by row, so the level number is i*15+k: on page
            // i=1, row p=1, column q=2, k is 8 and the level is 23.
            int k = 0;
            for (int p = 0; p < 3; p++) {
                for (int q = 0; q < 5; q++) {
                    k = k + 1;
                    // With MyGdxGame.open at 17, levels 1 to 17 use unlock.png and 18 onward use
                    // lock.png.
                    final String str = (i * 15 + k <= MyGdxGame.open) ? "unlock" : "lock";
                    final Image imgLevelButton = new Image(GetObject.getTexture("level/" + str + ".png"));
                    // Columns sit at x = 205 + 180q (205 to 925) and rows at y = 460 - 180p (460,
                    // 280, 100), leaving gaps of 26 units across and 21 down between the 154 by
                    // 159 buttons.
                    imgLevelButton.setPosition(q * 180 + 205, 470 - p * 180 - levelButtonPosY);
                    imgLevelButton.setSize(154, 159);
                    imgLevelButton.setOrigin(imgLevelButton.getWidth() / 2, imgLevelButton.getHeight() / 2);
                    // The name carries the level number, which the click handler parses back when
                    // it runs.
                    imgLevelButton.setName("" + (i * 15 + k));
                    group[i].addActor(imgLevelButton);

                    final Label label = new Label(" " + (i * 15 + k), new Label.LabelStyle(font, Color.WHITE));
                    if (i * 15 + k <= 9) {
                        // The label goes at x = 260 + 180q and y = 685 - 180p, 66 units above the
                        // top edge of its button.
                        label.setPosition(q * 180 + 260, 400 - p * 180 + 295 - levelButtonPosY);
                    } else if (i * 15 + k >= 10) {
                        label.setPosition(q * 180 + 260, 400 - p * 180 + 295 - levelButtonPosY);
                    }
                    label.setAlignment(Align.top);
                    label.setSize(20, 20);
                    group[i].addActor(label);

                    // Locked buttons get no listener, so clicks on them do nothing.
                    if (i * 15 + k <= MyGdxGame.open) {
                        imgLevelButton.addListener(new ClickListener() {
                            @Override
                            public void clicked(InputEvent event, float x, float y) {
                                // The screen switch waits until the 0.5 s press-down scale has
                                // finished, then runs during the stage's act.
                                imgLevelButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.5f), Actions.run(new Runnable() {

                                    @Override
                                    public void run() {
                                        NewItemAdd.level = Integer.parseInt(imgLevelButton.getName());
                                        label.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f)));
                                        // setScreen calls hide on this screen, which queues its
                                        // dispose.
                                        MyGdxGame.gameObj.setScreen(new NewItemAdd());
                                        // The button exists only once a PlayScreen has been
                                        // shown; an unlock screen's Continue enables its own.
                                        if (PlayScreen.playresumebtn != null)
                                            PlayScreen.playresumebtn.setTouchable(Touchable.enabled);
                                    }
                                })));
                            }
                        });
                    }
                }
            }
        }

        // One table row of five full-screen cells, so page n begins at x = n * MyGdxGame.width
        // inside the pane.
        table = new Table();
        for (int n = 0; n < group.length; n++) {
            table.add(group[n]).width(MyGdxGame.width).height(MyGdxGame.height);
        }

        pane = new ScrollPane(table);
        pane.setSize(MyGdxGame.width, MyGdxGame.height);
        // The pane scrolls horizontally only; vertical scrolling is disabled.
        pane.setScrollingDisabled(false, true);

        // Clamping with overscroll off keeps the view between the first and the last page.
        pane.setClamp(true);
        pane.setFlickScroll(true);
        pane.setFadeScrollBars(true);
        pane.setOverscroll(false, false);
        pane.setPosition(0, 0);
        groupLevel.addActor(pane);
    }

    @Override
    public void show() {
        // The scroll runs from a stage action 0.1 s after show, inside a later stage.act.
        stage.addAction(Actions.sequence(Actions.delay(0.1f), Actions.run(new Runnable() {

            @Override
            public void run() {

                // Picks the page holding the highest unlocked level: open from 16 to 30 gives page
                // 1, so the pane scrolls to x = MyGdxGame.width, and anything above 60 goes to the
                // last page.
                int pos = 0;
                if (MyGdxGame.open <= 15) {
                    pos = 0;
                } else if (MyGdxGame.open <= 30) {
                    pos = 1;
                } else if (MyGdxGame.open <= 45) {
                    pos = 2;
                } else if (MyGdxGame.open <= 60) {
                    pos = 3;
                } else {
                    pos = 4;
                }
                pane.scrollTo(pos * MyGdxGame.width, 0, MyGdxGame.width, MyGdxGame.height);

            }
        })));
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        // Back and Escape both lead to a fresh MainPage; setCatchBackKey keeps the Android Back
        // key from leaving the app.
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {

                    MyGdxGame.gameObj.setScreen(new MainPage());

                }
                return false;
            }
        });
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Skipped when the listener above has already left this screen.
                if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && MyGdxGame.gameObj.getScreen() == LevelScreen.this) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new MainPage());
                }
                return false;
            }
        });
        // background1 is loaded only here, so dispose, which releases it, relies on show having
        // run first.
        background1 = new Texture(Gdx.files.internal("level/lvlpagedown.png"));
        if (MyGdxGame.adsObj != null) {
            MyGdxGame.adsObj.showhideBanner(true, false);
        }
    }

    @Override
    public void render(float delta) {
        // The batch draws both backgrounds in window pixels from Gdx.graphics, outside the stage
        // viewport, and the stage is then drawn on top of them.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.draw(background1, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch.end();
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        // Recentres the camera on the virtual area so that stage point (0, 0) stays the
        // bottom-left corner after a resize.
        stage.getCamera().position.x = MyGdxGame.width / 2;
        stage.getCamera().position.y = MyGdxGame.height / 2;
        stage.getCamera().update();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // Coming back to the app asks the ads object to show an interstitial.
        if (MyGdxGame.adsObj != null) {
            MyGdxGame.adsObj.showInterstitial();
        }

    }

    @Override
    public void hide() {
        // A level button leaves this screen from inside stage.act(), and render() still draws the
        // stage after that, so the dispose waits until the frame is over.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                dispose();
            }
        });
    }

    @Override
    public void dispose() {
        // Each level button has a texture of its own.
        for (Actor page : table.getChildren()) {
            // Only Image children are disposed; the Labels share the static font, which is
            // disposed below.
            for (Actor button : ((Group) page).getChildren()) {
                if (button instanceof Image) {
                    ((TextureRegionDrawable) ((Image) button).getDrawable()).getRegion().getTexture().dispose();
                }
            }
        }
        stage.dispose();
        batch.dispose();
        font.dispose();
        background.dispose();
        background1.dispose();
    }
}
