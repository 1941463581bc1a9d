/* Stand-in for the SendDroid ad SDK's class d: no network, its call logs what it was asked. */
package com.senddroid;

import android.content.Context;
import android.util.Log;

public class d {
	private final String appId;

	public d(Context context, String appId) {
		this.appId = appId;
	}

	public void a() {
		Log.i("SendDroid", "d.a " + appId);
	}
}
