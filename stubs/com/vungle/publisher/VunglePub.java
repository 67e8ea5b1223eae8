package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Vungle's VunglePub (the Vungle SDK is not rebuilt here): logs what it is asked. No
 * ad server exists: no ad is cached unless a test's own call turns serveTestAd on.
 */
public class VunglePub {

	/** Off by default; never set by the main code. */
	public static boolean serveTestAd = false;

	private static final VunglePub instance = new VunglePub();

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
		Log.i("Vungle", "init " + appId);
	}

	public boolean isCachedAdAvailable() {
		return serveTestAd;
	}

	/**
	 * Only logs here; the SDK plays a video ad.
	 */
	public void playAd() {
		Log.i("Vungle", "playAd");
	}

	public void playAd(AdConfig config) {
		Log.i("Vungle", "playAd incentivized=" + config.incentivized + " placement=" + config.placement);
	}
}
