/* Stand-in for the TapContext ad SDK's class at: no network, each call logs what it was asked. */
package com.tapcontext;

import android.content.Context;
import android.util.Log;

public class at {
	public at(Context context) {
	}

	public void h() {
		Log.i("TapContext", "h");
	}

	public static void j() {
		Log.i("TapContext", "j");
	}
}
