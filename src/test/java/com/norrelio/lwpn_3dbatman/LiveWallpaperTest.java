/*
 * Robolectric tests that run LiveWallpaper's engine on a 480x800 surface and read the running
 * SnowWallpaper by reflection: the animation's frame index and duration, frameDelay and the first
 * snow emitter. Frames come from the main looper, which frames() advances 16 ms at a time. Touches
 * go through the engine to the input processor the wallpaper registered. Settings and ad calls are
 * driven and checked from outside, through the preferences screen and the per-tag logs.
 */
package com.norrelio.lwpn_3dbatman;

import static com.norrelio.lwpn_3dbatman.AdsTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	private LiveWallpaper service;
	private WallpaperService.Engine engine;
	private SnowWallpaper wallpaper;

	@Before
	public void showTheWallpaper() {
		String arch = System.getProperty("os.arch");
		assumeTrue("libgdx 0.9.9 has natives for x86 Linux only", arch.equals("amd64") || arch.equals("x86_64"));
		LiveWallpaper.started = false;
		service = Robolectric.setupService(LiveWallpaper.class);
		engine = showEngine();
		// The engine answers getInputProcessor with what the wallpaper registered, so this is the
		// listener created for this engine.
		wallpaper = (SnowWallpaper) Gdx.input.getInputProcessor();
	}

	private WallpaperService.Engine showEngine() {
		WallpaperService.Engine shown = service.onCreateEngine();
		shown.onSurfaceChanged(null, PixelFormat.RGBA_8888, 480, 800);
		shown.onVisibilityChanged(true);
		return shown;
	}

	private void frames(int count) {
		// Each idleFor moves the paused looper clock 16 ms and runs what came due, which is about
		// one frame, since the engine reposts its frame every 16 ms.
		for (int i = 0; i < count; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	private void touch(int action, int y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, 240, y, 0));
	}

	private Object field(String name) throws ReflectiveOperationException {
		Field field = SnowWallpaper.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(wallpaper);
	}

	private AnimatedSprite animation() throws ReflectiveOperationException {
		return (AnimatedSprite) field("animation");
	}

	private ParticleEmitter snow() throws ReflectiveOperationException {
		return ((ParticleEffect) field("snowEffect")).getEmitters().get(0);
	}

	@Test
	public void startsTheAdsOnceAndPlaysTheLoopingAnimationWithSnow() throws Exception {
		// Twelve frames let the animation move, then a second engine is shown; the LeadBolt list
		// must still hold one call of each, so the ads start only once.
		frames(12);
		showEngine();

		assertTrue(LiveWallpaper.started);
		assertEquals(Arrays.asList("loadNotification 255191882", "loadIcon 135679501"), logs("LeadBolt"));
		assertEquals(SendDroidActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1f / 6, animation().frameDuration, 1e-6);
		assertTrue(animation().frameIndex > 0);
		assertTrue(animation().frameIndex < 12);
		assertTrue(snow().getActiveCount() > 0);

		// From index 101, one second's advance must bring the index back to 0.
		animation().frameIndex = 101;
		animation().advance(1f);
		assertEquals(0, animation().frameIndex);
	}

	@Test
	public void aTouchAtTheTopPausesOrResumesOneLowerDownSpeedsUpForASecond() throws Exception {
		touch(MotionEvent.ACTION_DOWN, 100);
		touch(MotionEvent.ACTION_MOVE, 90);
		int pausedAt = animation().frameIndex;
		// A down at y 100 followed by a drag pauses the animation, so eight frames later the index
		// has not moved; a second touch at the top resumes it.
		frames(8);
		assertEquals(pausedAt, animation().frameIndex);
		touch(MotionEvent.ACTION_DOWN, 100);
		frames(8);
		assertNotEquals(pausedAt, animation().frameIndex);

		// A touch near the bottom, y 750, leaves the frame duration at 1/6 s and frameDelay at 55.
		touch(MotionEvent.ACTION_DOWN, 750);
		assertEquals(1f / 6, animation().frameDuration, 1e-6);
		assertEquals(55L, field("frameDelay"));

		// A touch at y 400 halves the frame duration to 1/12 s and frameDelay to 27; after 1.2 s
		// of drawing, both are back, frameDelay within 1.
		touch(MotionEvent.ACTION_DOWN, 400);
		assertEquals(1f / 12, animation().frameDuration, 1e-6);
		assertEquals(27L, field("frameDelay"));
		WallpaperStart.draw(1200);
		assertEquals(1f / 6, animation().frameDuration, 1e-6);
		assertEquals(55, (long) field("frameDelay"), 1);
	}

	@Test
	public void aChangeOnTheSettingsScreenReachesTheRunningWallpaper() throws Exception {
		LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
		((ListPreference) settings.findPreference("Fps")).setValue("12");
		((ListPreference) settings.findPreference("Snow_size")).setValue("1.5");
		((ListPreference) settings.findPreference("Snow_speed")).setValue("2");
		((ListPreference) settings.findPreference("Snow_density")).setValue("7");

		assertEquals(1f / 12, animation().frameDuration, 1e-6);
		// Worked from the values just set: scale 0.05 × 480 × 1.5 = 36, velocity 140 × 2 = 280,
		// life 8000 / 2 = 4000, at most 7 × 60 = 420 particles, emission 7 × 20 = 140.
		assertEquals(0.05f * 480 * 1.5f, snow().getScale().getHighMax(), 1e-3);
		assertEquals(140 * 2f, snow().getVelocity().getHighMax(), 1e-3);
		assertEquals(8000 / 2f, snow().getLife().getHighMax(), 1e-3);
		assertEquals(7 * 60, snow().getMaxParticleCount());
		assertEquals(7 * 20f, snow().getEmission().getHighMax(), 1e-3);

		frames(4);
		CheckBoxPreference snowOn = (CheckBoxPreference) settings.findPreference("Snow");
		snowOn.setChecked(false);
		// Turning snow off sets frameDelay to 83, and the active particle count stays fixed over
		// the next frames.
		assertEquals(83L, field("frameDelay"));
		int falling = snow().getActiveCount();
		frames(4);
		assertEquals(falling, snow().getActiveCount());
		// A new engine gets a new wallpaper. Switching snow on and setting size back to 1 must
		// reach it, while it keeps 420 particles and a life of 4000 from the density and speed
		// stored earlier.
		engine = showEngine();
		wallpaper = (SnowWallpaper) Gdx.input.getInputProcessor();
		snowOn.setChecked(true);
		assertEquals(55L, field("frameDelay"));
		((ListPreference) settings.findPreference("Snow_size")).setValue("1");
		assertEquals(7 * 60, snow().getMaxParticleCount());
		assertEquals(8000 / 2f, snow().getLife().getHighMax(), 1e-3);
	}

	@Test
	public void removingTheWallpaperMakesItsAdCalls() {
		// Drops the SendDroidActivity start left from setUp, so the next call returns the start
		// caused by the removal.
		shadowOf(service).getNextStartedActivity();
		engine.onVisibilityChanged(false);
		engine.onDestroy();
		service.onDestroy();

		assertEquals(Arrays.asList("a false", "c", "b", "c"), logs("Airpush"));
		assertEquals(SendDroidActivity2.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
		assertEquals("show", logs("StartApp").get(1));
		assertEquals(Arrays.asList("h", "j"), logs("TapContext"));
	}
}
