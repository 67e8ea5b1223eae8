package com.startapp.android.publish;

/** Stand-in for StartApp's AdDisplayListener (the StartApp SDK is not rebuilt here). */
public interface AdDisplayListener {
	void adHidden(Ad ad);

	void adDisplayed(Ad ad);

	void adClicked(Ad ad);
}
