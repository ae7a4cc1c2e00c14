/*
 * Main menu screen that draws a full-window background, then a stage with a title, play, share and
 * rate buttons and a sound toggle. The buttons in groupBasic are recognised by actor name in one
 * group listener. That listener plays a shrink-and-return pulse and then opens LevelScreen, calls
 * the Ads share hook or opens a store page. The sound button toggles MyGdxGame.isMusic and swaps
 * its picture. Back or Escape saves progress and quits.
 */
package com.cylevio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class MainPage implements Screen{

    Stage stage;

    private SpriteBatch batch;
    private Texture bg;
    Group groupBasic;
    Image musicBtn;
    Image imgPlay;

    @Override
    public void show() {
        stage=new Stage(new ExtendViewport(MyGdxGame.width, MyGdxGame.height));
        batch = new SpriteBatch();

        groupBasic=new Group();
        stage.addActor(groupBasic);
        bg=new Texture(Gdx.files.internal("mainpage/mainpagebg.jpg"));

        // The title is centred horizontally: x = 640 - 307.2 = 332.8 with width 614.4. It goes
        // straight onto the stage, outside groupBasic, so the group listener never sees it.
        GetObject.MyActor("mainpage/gtitle.png",MyGdxGame.width/2-0.24f* MyGdxGame.width,MyGdxGame.height*0.40f,
                MyGdxGame.width* 0.48f,MyGdxGame.height*0.44f,true,Touchable.enabled,stage);

        // The name "playBtn" is what the group listener dispatches on. The button is centred the
        // same way: 640 - 140.8 = 499.2, width 281.6.
        GetObject.MyActor(groupBasic,"playBtn","mainpage/playbtn.png",
                MyGdxGame.width/2-0.11f* MyGdxGame.width,MyGdxGame.height*0.15f,
                MyGdxGame.width* 0.22f,MyGdxGame.height*0.14f,1,1,true,Touchable.enabled);


        // The right-hand column sits at x = 0.9 * 1280 = 1152. The sound button is at y = 590.4,
        // share at 460.8 and rate at 331.2, each 100.8 tall and spaced 129.6 apart.
        GetObject.MyActor(groupBasic,"shareBtn","mainpage/share.png",MyGdxGame.width- 0.1f* MyGdxGame.width,
                MyGdxGame.height- 0.36f*MyGdxGame.height,
                MyGdxGame.width* 0.078f,MyGdxGame.height*0.14f,1,1,true,Touchable.enabled);


        GetObject.MyActor(groupBasic,"rateBtn","mainpage/rate.png",MyGdxGame.width- 0.1f* MyGdxGame.width,
                MyGdxGame.height- 0.54f*MyGdxGame.height,
                MyGdxGame.width* 0.078f,MyGdxGame.height*0.14f,1,1,true,Touchable.enabled);

        // Shows sound.png while isMusic is false and soundoff.png while it is true; the same test
        // is repeated after each toggle.
        musicBtn=new Image(GetObject.getTexture(!MyGdxGame.isMusic ? "mainpage/sound.png" : "mainpage/soundoff.png"));
        musicBtn.setSize(MyGdxGame.width* 0.078f,MyGdxGame.height*0.14f);
        musicBtn.setPosition(MyGdxGame.width- 0.1f* MyGdxGame.width,MyGdxGame.height- 0.18f* MyGdxGame.height);
        // With the origin at its centre, the scale pulse shrinks the button around its middle
        // instead of toward its lower-left corner.
        musicBtn.setOrigin(musicBtn.getWidth()/2,musicBtn.getHeight()/2);
        groupBasic.addActor(musicBtn);

        // This button has no name, so the group listener below finds it with hit() but skips it;
        // only this listener acts on it.
        musicBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The flag flips at once, but the picture changes only after the 0.8 s pulse ends.
                MyGdxGame.playMusic();
                musicBtn.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.5f, Interpolation.swing),
                        Actions.scaleTo(1, 1, 0.3f, Interpolation.swing),Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                musicBtn.setDrawable(new SpriteDrawable(new Sprite(GetObject.getTexture(!MyGdxGame.isMusic ? "mainpage/sound.png" : "mainpage/soundoff.png"))));// Sound logo switching according to sound on off
                            }
                        })));

                // Returning false means this listener gets no touchUp or touchDragged for this
                // touch.
                return false;
            }
        });

        groupBasic.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers buttons, so a second finger cannot start another
                // pulse.
                if(pointer==0){
                    // x and y are already in groupBasic's coordinates, and hit() with touchable
                    // true returns the topmost touchable child there, or null.
                    final Actor actor=groupBasic.hit(x,y,true);
                    if(actor!=null&&actor.getName()!=null) {
                        // The chosen action runs after the 0.5 s shrink and the 0.3 s return, so a
                        // tap takes effect about 0.8 s after the touch.
                        actor.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.5f, Interpolation.swing),
                                Actions.scaleTo(1, 1, 0.3f, Interpolation.swing),Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if("playBtn".equals(actor.getName())){
                                    MyGdxGame.gameObj.setScreen(new LevelScreen());
                                }
                                else if("settingBtn".equals(actor.getName())){
                                }
                                else if("shareBtn".equals(actor.getName())){
                                    // adsObj is null when the game was built with the no-argument
                                    // constructor, and sharing then does nothing.
                                    if (MyGdxGame.adsObj != null) {
                                        MyGdxGame.adsObj.shareIt();
                                    }
                                }
                                else if("rateBtn".equals(actor.getName())){
                                    Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.burger.point.burger.kingmenu");
                                }
                            }
                        })));
                    }
                }
                return false;
            }
        });

        Gdx.input.setInputProcessor(stage);
        // Catching the back key keeps the platform from closing the app itself, so the listener
        // below can save first.
        Gdx.input.setCatchBackKey(true);
        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    // The level and the sound flag are written out before exit so they survive the
                    // restart.
                    MyGdxGame._saveLevel();
                    Gdx.app.exit();
                }
                // Returning true marks every key press as handled, not only Back and Escape.
                return true;
            }
        });

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(bg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();

        // Unlike LodingPage, actions run before drawing, so each frame shows the state just
        // updated.
        stage.act();
        stage.draw();

    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width,height);
        stage.getCamera().position.x = MyGdxGame.width/2;
        stage.getCamera().position.y = MyGdxGame.height/2;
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
        // The play button leaves this screen from inside stage.act(), and render() still draws the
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
        // Frees only the stage, batch and background created in show().
        stage.dispose();
        batch.dispose();
        bg.dispose();
    }

}
