package com.flurry.android;

import android.util.Log;

/**
 * Stand-in for Flurry's FlurryAgent (Flurry's analytics server can't be had here): logs each
 * event it would send.
 */
public class FlurryAgent {

	public static void logEvent(String event) {
		Log.i("Flurry", "logEvent " + event);
	}
}
