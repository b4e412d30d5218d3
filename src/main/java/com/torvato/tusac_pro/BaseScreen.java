/*
 * Base class for the game's screens. The constructor reads the window size once, derives layout
 * units from it, and builds both stages and a skin holding the default Label, ScrollPane and
 * SelectBox styles. It then installs the input chain and calls the subclass's create(). Because
 * create() runs inside this constructor, a subclass's own field initializers have not run yet when
 * it does. Each frame, render acts both stages, then calls update, then draws.
 */
package com.torvato.tusac_pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * A screen with a card stage (mainStage) under a menu stage (uiStage), both in screen pixels. It
 * takes input first itself, then uiStage, then mainStage, and builds its actors in create().
 */
public abstract class BaseScreen extends InputAdapter implements Screen {
	// The art is drawn for a 1280 by 720 screen.
	private static final float DESIGN_WIDTH = 1280, DESIGN_HEIGHT = 720;

	protected TusacProEN game;
	protected Stage mainStage, uiStage;
	protected BitmapFont font, font20;
	protected Skin skin;
	protected int viewWidth, viewHeight;
	protected float halfWidth, unitH, cardWidth, cardHeight, scale, scaleY;
	private boolean paused;

	public BaseScreen(TusacProEN g){
		game = g;
		viewWidth = Gdx.graphics.getWidth();
		viewHeight = Gdx.graphics.getHeight();
		halfWidth = viewWidth / 2f;
		// At 720 pixels high, unitH is 60.
		unitH = viewHeight / 12f;
		// The size Card.setTexture gives every card.
		cardWidth = viewWidth / 21;
		// viewWidth / 21 is integer division, so at 1280 pixels wide cardWidth is 60, not 60.95,
		// and cardHeight is 168.
		cardHeight = cardWidth * 2.8f;
		// These compare the window with the design size: at 1920 by 1080 both are 1.5, and at 1280
		// by 720 both are 1.
		scale = viewWidth / DESIGN_WIDTH;
		scaleY = viewHeight / DESIGN_HEIGHT;

		mainStage = new Stage(new ScreenViewport());
		uiStage = new Stage(new ScreenViewport());

		font = new BitmapFont();
		font20 = new BitmapFont();
		// The default BitmapFont is 15 pixels high, so this makes font20 about 20.
		font20.getData().setScale(20 / 15f);
		skin = new Skin();
		skin.add("default", new Label.LabelStyle(font, Color.WHITE));
		ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
		skin.add("default", scrollStyle);
		List.ListStyle listStyle = new List.ListStyle(font, Color.YELLOW, Color.WHITE, new BaseDrawable());
		skin.add("default", new SelectBox.SelectBoxStyle(font, Color.WHITE, null, scrollStyle, listStyle));

		// A handler gets an event only when the one before it returned false, and InputAdapter's
		// methods return false unless a subclass overrides them.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, uiStage, mainStage));
		create();
	}

	public abstract void create();

	public abstract void update(float dt);

	public void setPaused(boolean b){
		paused = b;
	}

	@Override
	public void render(float dt){
		// Both stages act even while paused, so running actions keep animating and only update
		// stops. mainStage is drawn before uiStage, so the menus lie over the cards.
		uiStage.act(dt);
		mainStage.act(dt);
		if(!paused) update(dt);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mainStage.draw();
		uiStage.draw();
	}

	@Override
	public void resize(int width, int height){
		// Passing true centres each camera, which keeps the origin at the window's bottom-left
		// corner.
		mainStage.getViewport().update(width, height, true);
		uiStage.getViewport().update(width, height, true);
	}

	@Override
	public void show(){}

	@Override
	public void hide(){}

	@Override
	public void pause(){}

	@Override
	public void resume(){}

	@Override
	public void dispose(){
		mainStage.dispose();
		uiStage.dispose();
	}
}
