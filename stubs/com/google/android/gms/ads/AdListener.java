package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener (the AdMob SDK is not rebuilt here): the callbacks AdsHandler
 * overrides, each doing nothing by default.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
