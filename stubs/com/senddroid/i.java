/* Stand-in for the SendDroid ad SDK's class i: no network, its call logs what it was asked. */
package com.senddroid;

import android.content.Context;
import android.util.Log;

public class i {
	private final String appId;

	public i(Context context, String appId) {
		this.appId = appId;
	}

	public void a() {
		Log.i("SendDroid", "i.a " + appId);
	}
}
