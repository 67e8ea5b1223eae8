package com.flurry.android;

/** Stand-in for Flurry's FlurryAdSize (Flurry's ads are not rebuilt here). */
public enum FlurryAdSize {
	FULLSCREEN
}
