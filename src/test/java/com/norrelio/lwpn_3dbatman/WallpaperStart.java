package com.norrelio.lwpn_3dbatman;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start (README): Robolectric is Android and this does only the host's part. It shows the wallpaper on a
 * 480x800 surface, passes on the touches given as -Dtouches=x:y,x:y, one a second, then removes it, and
 * prints the log of the app and its stand-ins. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		draw(1000);
		for (String touch : System.getProperty("touches", "").split(",")) {
			if (touch.isEmpty())
				continue;
			float x = Float.parseFloat(touch.split(":")[0]);
			float y = Float.parseFloat(touch.split(":")[1]);
			engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
			draw(1000);
		}
		draw(1000);
		engine.onVisibilityChanged(false);
		engine.onDestroy();
		service.onDestroy();
	}

	/** Lets the main looper draw frame after frame for about this long. */
	static void draw(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}
}
