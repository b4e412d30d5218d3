package com.torvato.tusac_pro;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs TusacProEN in a headless application on a 1280 by 720 screen with a mock GL, and touches
 * actors through the input processor the screens install, as a user's finger would.
 */
class GameDriver {
	static final int WIDTH = 1280, HEIGHT = 720;

	final TusacProEN game = new TusacProEN();
	private final HeadlessApplication app;
	private InputProcessor input;
	private Thread appThread;

	/** Launches the game; prefsDir (under the user's home) keeps the settings between launches. */
	GameDriver(String prefsDir){
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// A texture gets a handle, which dispose() gives back as 0.
		when(gl.glGenTexture()).thenReturn(1);
		doAnswer(i -> status(i.getArgument(1), i.getArgument(2), GL20.GL_COMPILE_STATUS))
			.when(gl).glGetShaderiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
		doAnswer(i -> status(i.getArgument(1), i.getArgument(2), GL20.GL_LINK_STATUS))
			.when(gl).glGetProgramiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
		Gdx.gl = Gdx.gl20 = gl;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = prefsDir;
		app = new HeadlessApplication(new ApplicationAdapter(){
			@Override
			public void create(){
				appThread = Thread.currentThread();
				Graphics real = Gdx.graphics;
				Gdx.graphics = new MockGraphics(){
					@Override public int getWidth(){ return WIDTH; }
					@Override public int getHeight(){ return HEIGHT; }
					@Override public int getBackBufferWidth(){ return WIDTH; }
					@Override public int getBackBufferHeight(){ return HEIGHT; }
					@Override public float getDeltaTime(){ return real.getDeltaTime(); }
				};
				Gdx.input = new MockInput(){
					@Override public void setInputProcessor(InputProcessor p){ input = p; }
					@Override public InputProcessor getInputProcessor(){ return input; }
				};
				game.create();
			}

			@Override
			public void render(){ game.render(); }
		}, config);
		waitFor(() -> game.getScreen() != null, 10);
	}

	private static Object status(int pname, IntBuffer params, int wanted){
		if(pname == wanted) params.put(0, 1);
		return null;
	}

	/** Runs the call on the application thread and returns its result. */
	<T> T call(Callable<T> c){
		FutureTask<T> task = new FutureTask<>(c);
		if(Thread.currentThread() == appThread) task.run();
		else Gdx.app.postRunnable(task);
		try{
			return task.get(20, TimeUnit.SECONDS);
		}catch(Exception e){
			throw new AssertionError(e);
		}
	}

	void run(Runnable r){
		call(() -> { r.run(); return null; });
	}

	/** A tap on the centre of the actor, in screen coordinates (y grows downward). */
	void tap(Actor a){
		run(() -> {
			Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
			int x = (int)v.x, y = HEIGHT - (int)v.y;
			input.touchDown(x, y, 0, 0);
			input.touchUp(x, y, 0, 0);
		});
	}

	/** Waits up to the given seconds for the condition, checked on the application thread. */
	void waitFor(BooleanSupplier condition, int seconds){
		long end = System.currentTimeMillis() + seconds * 1000L;
		while(System.currentTimeMillis() < end){
			if(Gdx.app != null && call(condition::getAsBoolean)) return;
			sleep(50);
		}
		throw new AssertionError("timed out after " + seconds + " s");
	}

	static void sleep(long ms){
		try{
			Thread.sleep(ms);
		}catch(InterruptedException e){
			throw new AssertionError(e);
		}
	}

	/** A private field of the current screen, to find where to tap. */
	@SuppressWarnings("unchecked")
	<T> T field(String name){
		return call(() -> {
			Object screen = game.getScreen();
			Field f = screen.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T)f.get(screen);
		});
	}

	void exit(){
		run(app::exit);
	}
}
