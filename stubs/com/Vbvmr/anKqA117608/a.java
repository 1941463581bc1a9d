/* Stand-in for the Airpush ad SDK's class a: no network, each call logs what it was asked. */
package com.Vbvmr.anKqA117608;

import android.content.Context;
import android.util.Log;

public class a {
	public a(Context context) {
	}

	public void a(boolean flag) {
		Log.i("Airpush", "a " + flag);
	}

	public void b() {
		Log.i("Airpush", "b");
	}

	public void c() {
		Log.i("Airpush", "c");
	}
}
