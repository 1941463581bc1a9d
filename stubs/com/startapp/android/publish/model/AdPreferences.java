/* Stand-in for the StartApp SDK's AdPreferences: keeps what the app gives it. */
package com.startapp.android.publish.model;

public class AdPreferences {
	public final String publisherId;
	public final String productId;
	public final String adTag;

	public AdPreferences(String publisherId, String productId, String adTag) {
		this.publisherId = publisherId;
		this.productId = productId;
		this.adTag = adTag;
	}
}
