/*
 * Stand-in for libgdx's Android live-wallpaper backend (early API). It does the host's part for each engine:
 * libgdx's statics, the listener's life cycle, a frame loop on the main looper and touches to the input
 * processor. It draws nothing: Gdx.gl and Gdx.gl10 are a renderer stand-in without OpenGL ES.
 */
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class AndroidLiveWallpaperService extends WallpaperService {
	private static final String TAG = "AndroidLiveWallpaperService";
	private static final long FRAME_INTERVAL = 16;

	public abstract ApplicationListener createListener();

	public abstract AndroidApplicationConfiguration createConfig();

	public abstract void offsetChange(ApplicationListener listener, float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset);

	@Override
	public Engine onCreateEngine() {
		return new AndroidWallpaperEngine();
	}

	public class AndroidWallpaperEngine extends Engine implements Runnable, InvocationHandler {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private ApplicationListener listener;
		private InputProcessor inputProcessor;
		private int width;
		private int height;
		private float deltaTime;
		private long lastFrameTime;
		private int frames;
		private boolean paused;

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.width = width;
			this.height = height;
			Log.i(TAG, "surface " + width + "x" + height);
			if (listener == null) {
				GdxNativesLoader.load();
				Gdx.app = proxy(Application.class);
				Gdx.graphics = proxy(Graphics.class);
				Gdx.gl = Gdx.gl10 = proxy(GL10.class);
				Gdx.files = proxy(Files.class);
				Gdx.input = proxy(Input.class);
				createConfig();
				listener = createListener();
				listener.create();
			}
			listener.resize(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(this);
			Log.i(TAG, visible ? "shown" : "hidden");
			if (listener == null)
				return;
			if (!visible && !paused)
				listener.pause();
			if (visible) {
				if (paused)
					listener.resume();
				lastFrameTime = System.nanoTime();
				handler.post(this);
			}
			paused = !visible;
		}

		/** One frame; the next one follows while the engine is visible. */
		@Override
		public void run() {
			long now = System.nanoTime();
			deltaTime = (now - lastFrameTime) / 1e9f;
			lastFrameTime = now;
			listener.render();
			frames++;
			// libgdx renders on a GL thread under its surface view; here render() runs on the main
			// looper every 16 ms, so frames advance only while something runs that looper.
			handler.postDelayed(this, FRAME_INTERVAL);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			if (inputProcessor == null)
				return;
			int x = (int) event.getX();
			int y = (int) event.getY();
			Log.i(TAG, MotionEvent.actionToString(event.getActionMasked()) + " " + x + "," + y);
			// Touches go straight to the input processor as they arrive, as pointer 0 only, and
			// any action other than down, move or up is dropped. libgdx instead queues input
			// events with each pointer and hands them over at the start of a frame.
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				inputProcessor.touchDown(x, y, 0, Input.Buttons.LEFT);
				break;
			case MotionEvent.ACTION_MOVE:
				inputProcessor.touchDragged(x, y, 0);
				break;
			case MotionEvent.ACTION_UP:
				inputProcessor.touchUp(x, y, 0, Input.Buttons.LEFT);
				break;
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			offsetChange(listener, xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
			Log.i(TAG, "end after " + frames + " frames");
			if (listener != null)
				listener.dispose();
			super.onDestroy();
		}

		private <T> T proxy(Class<T> type) {
			return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, this));
		}

		/** Gdx.app, Gdx.graphics, Gdx.gl, Gdx.files and Gdx.input: what the host answers; all else is a no-op. */
		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			switch (method.getName()) {
			case "getWidth":
				return width;
			case "getHeight":
				return height;
			case "getDeltaTime":
			case "getRawDeltaTime":
				return deltaTime;
			case "internal":
				return new AssetFileHandle(new File((String) args[0]));
			case "setInputProcessor":
				inputProcessor = (InputProcessor) args[0];
				return null;
			case "getInputProcessor":
				return inputProcessor;
			}
			Class<?> type = method.getReturnType();
			return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
		}
	}

	/** An internal file: one of the app's assets, read through the AssetManager. */
	private class AssetFileHandle extends FileHandle {
		AssetFileHandle(File file) {
			super(file, FileType.Internal);
		}

		@Override
		public InputStream read() {
			try {
				return getAssets().open(file.getPath());
			} catch (IOException e) {
				throw new GdxRuntimeException("Error reading asset: " + file, e);
			}
		}

		@Override
		public FileHandle child(String name) {
			return new AssetFileHandle(new File(file, name));
		}

		@Override
		public FileHandle parent() {
			return new AssetFileHandle(file.getParentFile() == null ? new File("") : file.getParentFile());
		}
	}
}
