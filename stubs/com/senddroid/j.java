/* Stand-in for the SendDroid ad SDK's class j: no network, creating it logs what it was asked. */
package com.senddroid;

import android.content.Context;
import android.util.Log;

public class j {
	public j(Context context, String appId, String packageName, boolean boot) {
		Log.i("SendDroid", "j " + appId + " " + packageName + " " + boot);
	}
}
