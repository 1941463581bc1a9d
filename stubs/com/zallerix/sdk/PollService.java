/* Stand-in for the zallerix SDK's PollService: the poll of its server is only logged, then it stops itself. */
package com.zallerix.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PollService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SdkUtils.log("poll");
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
