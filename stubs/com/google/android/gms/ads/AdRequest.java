package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's AdRequest (the AdMob SDK is not rebuilt here). No ad server exists: a load
 * answers "no fill" on the main looper, as the SDK answers later, unless a test's own call turns
 * serveTestAd on, in which case it answers loaded.
 */
public class AdRequest {

	private static final int ERROR_CODE_NO_FILL = 3;

	/** Off by default; never set by the main code. */
	public static boolean serveTestAd = false;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/** Tells the listener, as it is when the answer comes, whether the load was filled. */
	static void answer(final AdState ad) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ad.loaded = serveTestAd;
				if (ad.listener == null) {
					return;
				}
				if (ad.loaded) {
					ad.listener.onAdLoaded();
				} else {
					ad.listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	/** What a loading ad holds: its listener and whether an ad is loaded. */
	static class AdState {
		AdListener listener;
		boolean loaded;
	}
}
