/* Stand-in for the zallerix SDK's SdkUtils: logging, and its call home, which here only logs the event. */
package com.zallerix.sdk;

import android.content.Context;
import android.util.Log;

public final class SdkUtils {
	public static boolean debug = false;

	public static void log(String message) {
		Log.i("zallerix", message);
	}

	public static void debugTrace() {
		if (debug)
			log("trace " + Thread.currentThread().getStackTrace()[3]);
	}

	public static void sendEvent(Context context, String event, String data) {
		log("sendEvent " + event + " " + data);
	}
}
