/*
 * Robolectric tests of the settings activity. The first builds it with the wallpaper marked not
 * running and checks the defaults, that a change is stored in the package-named preferences, and
 * the intents of the share, get-more and best-offer items. The second marks it running with an
 * HtmlAd set, and checks the ad calls made between setup and destroy through AdsTest.logs.
 */
package com.norrelio.lwpn_3dbatman;

import static com.norrelio.lwpn_3dbatman.AdsTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import com.startapp.android.publish.HtmlAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {
	@Test
	public void showsTheSettingsKeepsAChangeAndGivesEachItemItsIntent() {
		// LiveWallpaper's statics outlive a test in the same JVM, so each test sets them itself;
		// here "not running" must lead to no SendDroid or StartApp calls, which is checked after
		// destroy.
		LiveWallpaper.started = false;
		LiveWallpaper.htmlAd = null;
		ActivityController<LiveWallpaperSettings> controller = Robolectric.buildActivity(LiveWallpaperSettings.class).setup();
		LiveWallpaperSettings settings = controller.get();

		assertTrue(((CheckBoxPreference) settings.findPreference("Snow")).isChecked());
		String[][] defaults = { { "Fps", "6" }, { "Snow_size", "1" }, { "Snow_speed", "1.3" }, { "Snow_density", "4.5" } };
		for (String[] keyAndDefault : defaults) {
			ListPreference list = (ListPreference) settings.findPreference(keyAndDefault[0]);
			assertEquals(keyAndDefault[1], list.getValue());
			// getEntry() gives null when the stored value matches no entry value, so this also
			// checks that each default is one of the offered choices.
			assertNotNull(keyAndDefault[0], list.getEntry());
		}
		((ListPreference) settings.findPreference("Fps")).setValue("12");
		// setValue() persists at once, to the file named after the package, opened in private mode
		// (0).
		assertEquals("12", settings.getSharedPreferences("com.norrelio.lwpn_3dbatman", 0).getString("Fps", null));

		Intent share = settings.findPreference("wallpaper_menu_share").getIntent();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("check out #3D Batman live wallpaper#", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("check out the best live wallpaper"));
		Intent getMore = settings.findPreference("wallpaper_menu_getMore").getIntent();
		assertEquals(Intent.ACTION_VIEW, getMore.getAction());
		assertEquals(Uri.parse("http://apps.example"), getMore.getData());
		assertEquals(SmartWallActivity.class.getName(),
				settings.findPreference("wallpaper_menu_bestOffer").getIntent().getComponent().getClassName());

		controller.destroy();
		assertTrue(logs("SendDroid").isEmpty());
		assertTrue(logs("StartApp").isEmpty());
	}

	@Test
	public void whileTheWallpaperRunsOpeningAndClosingMakeTheAdCalls() {
		LiveWallpaper.started = true;
		// The HtmlAd class used here ignores its context, so null is enough; the second test
		// expects one show() on it.
		LiveWallpaper.htmlAd = new HtmlAd(null);
		Robolectric.buildActivity(LiveWallpaperSettings.class).setup().destroy();

		assertEquals(Arrays.asList("c", "c"), logs("Airpush"));
		assertEquals(Arrays.asList("d.a 14674", "d.a 14674"), logs("SendDroid"));
		assertEquals(Arrays.asList("j"), logs("TapContext"));
		assertEquals(Arrays.asList("show"), logs("StartApp"));
	}
}
