package com.heyzap.sdk.ads;

import android.content.Context;

/**
 * Stand-in for Heyzap's HeyzapAds (the Heyzap SDK is not rebuilt here): start, and the listener
 * types. No ad server exists: a fetch fails unless a test's own call turns serveTestAd on.
 */
public class HeyzapAds {

	/** Off by default; never set by the main code. */
	public static boolean serveTestAd = false;

	private static boolean started = false;

	public interface OnStatusListener {
		void onShow(String tag);

		void onClick(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}

	public interface OnIncentiveResultListener {
		void onComplete(String tag);

		void onIncomplete(String tag);
	}

	public static boolean hasStarted() {
		return started;
	}

	/**
	 * Ignores the publisher id, unlike Heyzap's start.
	 */
	public static void start(String publisherId, Context context) {
		started = true;
	}
}
