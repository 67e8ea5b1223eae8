package com.heyzap.sdk.ads;

import android.app.Activity;

/**
 * Stand-in for Heyzap's InterstitialAd (the Heyzap SDK is not rebuilt here); Placements does the
 * work.
 */
public class InterstitialAd {

	private static final Placements ads = new Placements();

	public static void fetch(String tag) {
		ads.fetch(tag);
	}

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		ads.listener = listener;
	}

	public static boolean isAvailable(String tag) {
		return ads.isAvailable(tag);
	}

	public static void display(Activity activity, String tag) {
		ads.display(tag);
	}
}
