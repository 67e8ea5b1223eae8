package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for StartApp's StartAppAd (the StartApp SDK is not rebuilt here). No ad server exists:
 * a load fails on the main looper, as the SDK answers later, unless a test's own call turns
 * serveTestAd on. Showing a ready ad logs it, uses it up and reports it displayed, then hidden.
 */
public class StartAppAd extends Ad {

	/** Off by default; never set by the main code. */
	public static boolean serveTestAd = false;

	private boolean ready = false;

	/**
	 * The context is ignored here; the SDK needs it to load ads.
	 */
	public StartAppAd(Context context) {
	}

	public void loadAd(final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = serveTestAd;
				if (ready) {
					listener.onReceiveAd(StartAppAd.this);
				} else {
					listener.onFailedToReceiveAd(StartAppAd.this);
				}
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd(AdDisplayListener listener) {
		if (!ready) {
			return;
		}
		ready = false;
		Log.i("StartApp", "interstitial ad shown");
		listener.adDisplayed(this);
		listener.adHidden(this);
	}
}
