package com.alrenor.AdNetworks;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's C++ side, which implements AdsHandler's native methods: a Robolectric
 * shadow of them that records each call with its arguments.
 */
@Implements(AdsHandler.class)
public class ShadowAdsHandler {

	/**
	 * Static, so it outlives each test; the test's setup clears it. Calls are kept in the order
	 * made.
	 */
	public static final List<String> calls = new ArrayList<String>();

	/**
	 * Names and parameter types must match the native methods, or Robolectric won't replace them.
	 */
	@Implementation
	protected static void interstitialFailedToLoad(int networkId, String placementId) {
		calls.add("interstitialFailedToLoad " + networkId + " " + placementId);
	}

	@Implementation
	protected static void bannerFailedToLoad(int networkId) {
		calls.add("bannerFailedToLoad " + networkId);
	}

	@Implementation
	protected static void checkApplicationInstalled(int existent) {
		calls.add("checkApplicationInstalled " + existent);
	}

	@Implementation
	protected static void showNativeMessageBox(String title, String message) {
		calls.add("showNativeMessageBox " + title + " / " + message);
	}

	@Implementation
	protected static void rewardUser() {
		calls.add("rewardUser");
	}
}
