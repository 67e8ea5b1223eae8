package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Google Analytics v3's Tracker (its server can't be had here): logs each hit with
 * its tracking id instead of sending it.
 */
public class Tracker {

	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> hit) {
		Log.i("GoogleAnalytics", trackingId + " " + hit);
	}
}
