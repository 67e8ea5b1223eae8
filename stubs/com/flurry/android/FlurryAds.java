/*
 * Only logs; Flurry's real SDK fetches, shows and removes ads.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

/** Stand-in for Flurry's FlurryAds (Flurry's ads are not rebuilt here): logs what it is asked. */
public class FlurryAds {

	public static void enableTestAds(boolean enable) {
		Log.i("Flurry", "enableTestAds " + enable);
	}

	public static void initializeAds(Context context) {
		Log.i("Flurry", "initializeAds");
	}

	public static void fetchAd(Context context, String space, ViewGroup layout, FlurryAdSize size) {
		Log.i("Flurry", "fetchAd " + space + " " + size);
	}

	public static void displayAd(Context context, String space, ViewGroup layout) {
		Log.i("Flurry", "displayAd " + space);
	}

	public static void removeAd(Context context, String space, ViewGroup layout) {
		Log.i("Flurry", "removeAd " + space);
	}
}
