/* Stand-in for the LeadBolt ad SDK's AdController: no network, each call logs what it was asked. */
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.i("LeadBolt", "loadNotification " + sectionId);
	}

	public void loadIcon() {
		Log.i("LeadBolt", "loadIcon " + sectionId);
	}
}
