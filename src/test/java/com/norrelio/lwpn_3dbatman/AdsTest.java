/*
 * Robolectric tests that check what the app asks of its ad SDKs by reading the lines each SDK
 * class writes to android.util.Log under its own tag, which ShadowLog captures. The boot test
 * sends ACTION_BOOT_COMPLETED and then runs the main looper. The init test drives SdkInitializer
 * twice against its SharedPreferences file and the shadow AlarmManager. The last test builds each
 * ad screen. Robolectric clears ShadowLog between tests, so each exact list asserted covers one
 * test only.
 */
package com.norrelio.lwpn_3dbatman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.zallerix.sdk.PollService;
import com.zallerix.sdk.SdkInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/** What the app asked of the SDK whose log tag this is, in order. */
	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void bootAsksForTheNotificationAdStartsTheSdkAndCallsSendDroid() {
		Context context = RuntimeEnvironment.getApplication();
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Robolectric's paused main looper only queues the broadcast; idle() delivers it and runs
		// what came due, and without it all three lists would be empty.
		shadowOf(Looper.getMainLooper()).idle();

		// The LeadBolt controller logs the section id it was built with, so this pins both the
		// call and the section. The SendDroid line below likewise pins the app id, the package and
		// the boot flag true.
		assertEquals(Arrays.asList("loadNotification 255191882"), logs("LeadBolt"));
		assertTrue(logs("zallerix").contains("sendEvent first-run "));
		assertEquals(Arrays.asList("j 14674 com.norrelio.lwpn_3dbatman true"), logs("SendDroid"));
	}

	@Test
	public void sdkInitKeepsItsStateSendsFirstRunOnceAndSetsOneAlarm() {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = context.getSharedPreferences("ADKAppsMobileSDK", Context.MODE_PRIVATE);
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		// UserClass must be today's date in GMT as eight digits, year then month then day, the
		// same pattern this formatter produces.
		day.setTimeZone(TimeZone.getTimeZone("GMT"));

		SdkInitializer.init(context, "key");
		String userId = prefs.getString("UserId", null);
		assertEquals(day.format(new Date()), prefs.getString("UserClass", null));
		// A second init with the same key: the checks below need UserId unchanged and first-run
		// sent only once, so init must keep the existing state.
		SdkInitializer.init(context, "key");

		assertEquals(483558779L, prefs.getLong("AppId", 0));
		assertEquals("key", prefs.getString("APIKey", null));
		assertEquals(36, userId.length());
		assertEquals(userId, prefs.getString("UserId", null));
		assertTrue(prefs.getLong("UpTime", 0) > 0);
		assertTrue(prefs.getBoolean("DisclaimerShown", false));
		assertEquals(1, logs("zallerix").stream().filter(msg -> msg.startsWith("sendEvent first-run")).count());
		List<ScheduledAlarm> alarms = shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms();
		assertEquals(1, alarms.size());
		// The alarm must repeat every 8 h, 8 × 3,600,000 = 28,800,000 ms, and its PendingIntent
		// must target PollService.
		assertEquals(8 * 60 * 60 * 1000L, alarms.get(0).getIntervalMs());
		assertEquals(PollService.class.getName(),
				shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());

		prefs.edit().putBoolean("PushDisabled", true).putBoolean("IconDisabled", true).commit();
		SdkInitializer.enablePushAds(context);
		SdkInitializer.enableIconAds(context);
		assertFalse(prefs.getBoolean("PushDisabled", true));
		assertFalse(prefs.getBoolean("IconDisabled", true));
		assertTrue(logs("zallerix").containsAll(Arrays.asList("sendEvent pushads_enabled ", "sendEvent iconads_enabled ")));
	}

	@Test
	public void adScreensMakeTheirCallsAndFinish() {
		for (Class<? extends Activity> screen : Arrays.asList(SendDroidActivity.class, SendDroidActivity2.class,
				SmartWallActivity.class))
			assertTrue(Robolectric.buildActivity(screen).setup().get().isFinishing());

		assertEquals(Arrays.asList("d.a 14674", "d.a 14674", "i.a 14674", "d.a 14674", "i.a 14674"), logs("SendDroid"));
		assertEquals(Arrays.asList("c"), logs("Airpush"));
		assertEquals(Arrays.asList("j"), logs("TapContext"));
	}
}
