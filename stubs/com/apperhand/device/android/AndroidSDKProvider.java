/* Stand-in for the Apperhand SDK's AndroidSDKProvider: no network, the call logs what it was asked. */
package com.apperhand.device.android;

import android.content.Context;
import android.util.Log;

public class AndroidSDKProvider {
	public static void initSDK(Context context, boolean flag) {
		Log.i("Apperhand", "initSDK " + flag);
	}
}
