/*
 * Stand-in for Google Analytics: not served whole, so plain: its trackers only log the hits they
 * are sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
