package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AdMob's InterstitialAd (the AdMob SDK is not rebuilt here). A load answers as
 * AdRequest says; showing a loaded ad logs it, uses it up and reports it opened, then closed.
 */
public class InterstitialAd {

	private final AdRequest.AdState ad = new AdRequest.AdState();

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		ad.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.answer(ad);
	}

	public boolean isLoaded() {
		return ad.loaded;
	}

	/**
	 * Reports closed at once, unlike AdMob.
	 */
	public void show() {
		if (!ad.loaded) {
			return;
		}
		ad.loaded = false;
		Log.i("AdMob", "interstitial ad shown");
		ad.listener.onAdOpened();
		ad.listener.onAdClosed();
	}
}
