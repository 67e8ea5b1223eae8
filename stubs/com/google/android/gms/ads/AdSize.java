package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdSize (the AdMob SDK is not rebuilt here): the one size AdsHandler asks
 * for.
 */
public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
