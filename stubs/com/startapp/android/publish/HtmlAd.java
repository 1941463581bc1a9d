/* Stand-in for the StartApp SDK's HtmlAd: no network, each call logs what it was asked. */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.model.AdPreferences;

public class HtmlAd {
	public HtmlAd(Context context) {
	}

	public void load(AdPreferences preferences) {
		Log.i("StartApp", "load " + preferences.publisherId + " " + preferences.productId + " " + preferences.adTag);
	}

	public void show() {
		Log.i("StartApp", "show");
	}
}
