/*
 * The application class, built on SugarApp, that holds the analytics trackers handed out by
 * getTracker.
 */
package com.fendevo.membership;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.orm.SugarApp;

import java.util.HashMap;

public class App extends SugarApp {
	// Placeholder property id of the analytics account.
	private static final String PROPERTY_ID = "UA-00000000-1";

	public enum TrackerName {
		APP_TRACKER
	}

	private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

	/**
	 * One tracker per name, made on first use.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		// Synchronized, so concurrent first calls create only one tracker; every name shares the
		// same property id.
		if (!mTrackers.containsKey(trackerId))
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
		return mTrackers.get(trackerId);
	}
}
