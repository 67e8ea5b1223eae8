package com.heyzap.sdk.ads;

import android.app.Activity;

/**
 * Stand-in for Heyzap's IncentivizedAd (the Heyzap SDK is not rebuilt here); Placements does the
 * work, and a shown video is reported complete.
 */
public class IncentivizedAd {

	private static final Placements ads = new Placements();
	private static HeyzapAds.OnIncentiveResultListener resultListener;

	public static void fetch(String tag) {
		ads.fetch(tag);
	}

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		ads.listener = listener;
	}

	public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener listener) {
		resultListener = listener;
	}

	public static boolean isAvailable(String tag) {
		return ads.isAvailable(tag);
	}

	public static void display(Activity activity, final String tag) {
		if (ads.display(tag)) {
			Placements.post(new Runnable() {
				@Override
				public void run() {
					resultListener.onComplete(tag);
				}
			});
		}
	}
}
