package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for AdMob's banner AdView (the AdMob SDK is not rebuilt here): a plain View that the
 * app adds and hides; a load answers through its listener as AdRequest says.
 */
public class AdView extends View {

	private final AdRequest.AdState ad = new AdRequest.AdState();

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignores the ad unit id, unlike AdMob.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		ad.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.answer(ad);
	}
}
