package com.heyzap.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Part of the Heyzap stand-in: one ad format's listener and the placements it has an ad for. A
 * fetch answers on the main looper, as the SDK answers later; a displayed ad is used up.
 */
class Placements {

	HeyzapAds.OnStatusListener listener;
	private final Set<String> available = new HashSet<String>();

	static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	void fetch(final String tag) {
		post(new Runnable() {
			@Override
			public void run() {
				if (HeyzapAds.serveTestAd) {
					available.add(tag);
					listener.onAvailable(tag);
				} else {
					listener.onFailedToFetch(tag);
				}
			}
		});
	}

	boolean isAvailable(String tag) {
		return available.contains(tag);
	}

	/** Shows the ad for this placement if there is one, and says whether it did. */
	boolean display(final String tag) {
		if (!available.remove(tag)) {
			return false;
		}
		Log.i("Heyzap", "ad shown for " + tag);
		post(new Runnable() {
			@Override
			public void run() {
				listener.onShow(tag);
				listener.onHide(tag);
			}
		});
		return true;
	}
}
