package com.startapp.android.publish;

/** Stand-in for StartApp's AdEventListener (the StartApp SDK is not rebuilt here). */
public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
