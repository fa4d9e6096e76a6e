/* Stand-in for Google Analytics' Tracker (see GoogleAnalytics in this folder): a sent hit is logged. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("GAv4", trackingId + " screen=" + screenName + " " + hit);
	}
}
