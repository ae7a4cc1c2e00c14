/*
 * Loading screen that draws a background, centres a 360 by 43 bar base and fills a ProgressBar
 * over it with a repeating timed action. When the fill fraction reaches one, it hands control to
 * MainPage. The stage, batch and both textures it creates are freed through hide(), which calls
 * dispose().
 */
package com.cylevio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class LodingPage implements Screen{

    Stage stage;

    private SpriteBatch batch;
    private Texture bg;
    Group group;
    Image progressbarbase;
    ProgressBar progressBar;
    Texture lodaingBar;
    float lodingbartemp;
    long time;

    @Override
    public void show() {
        // ExtendViewport keeps at least the 1280 by 720 virtual area visible, so every position
        // below is in those units.
        stage=new Stage(new ExtendViewport(MyGdxGame.width, MyGdxGame.height));
        batch = new SpriteBatch();
        bg = new Texture(Gdx.files.internal("mainpage/mainpagebg.jpg"));

        group= new Group();
        time=System.currentTimeMillis();
        stage.addActor(group);

        progressbarbase = new Image(GetObject.getTexture("common/lodingpagebase.png"));
        progressbarbase.setSize(360, 43);
        // Centres the base: 640 - 180 = 460 and 360 - 21 = 339.
        progressbarbase.setPosition(MyGdxGame.width / 2 - 180, MyGdxGame.height / 2 - 21);
        group.addActor(progressbarbase);

        lodaingBar = new Texture(Gdx.files.internal("common/lodingbartop.png"));
        lodaingBar.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Uses the same rectangle as the base so the fill lies exactly over it.
        progressBar = new ProgressBar(group, lodaingBar, MyGdxGame.width / 2 - 180, MyGdxGame.height / 2 - 21, 360, 43);
        lodingbartemp = 0;
        // Fill the bar step by step, then switch to the main page once it is full
        progressBar.addAction(Actions.forever(Actions.sequence(Actions.delay(0.02f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // One tick every 0.02 s adds 0.01, so the bar fills in roughly 100 ticks, about
                // two seconds; the fraction is scaled to the 360 px bar width.
                lodingbartemp += 0.01f;
                progressBar.setxy(lodingbartemp*360);
                // The test is >= because repeated float additions of 0.01f need not land exactly
                // on 1.
                if (lodingbartemp >= 1) {
                    MyGdxGame.gameObj.setScreen(new MainPage());
                }
            }
        }))));


        if (MyGdxGame.adsObj != null) {
            MyGdxGame.adsObj.showhideBanner(true, false);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1,1,1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(bg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();

        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        // update() leaves the camera where it is, so it is centred on the virtual middle (640,
        // 360) by hand.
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
        // Resources are freed as soon as another screen replaces this one, so a new LodingPage
        // must be created to show it again.
        dispose();
    }

    @Override
    public void dispose() {
        if(group!=null) {
            group.clear();
            group.remove();
        }
        stage.dispose();
        batch.dispose();
        bg.dispose();
        lodaingBar.dispose();
    }

}
