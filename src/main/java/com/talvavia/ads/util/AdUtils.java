/*
 * Holds shared constants for the ad code: ad property keys, orientation codes, offer table and
 * column names, and feedback preference keys and message text. It also has a few mutable static
 * settings and a bounded random-number helper.
 */
package com.talvavia.ads.util;

import java.util.Random;

public class AdUtils {

	public static final int ORIENTATION_LANDSCAPE = 0;
	public static final int ORIENTATION_PORTRAIT = 1;

	/**
	 * Shared across the process; both start empty until some code assigns them.
	 */
	public static String baseAppPackageName = "";
	public static String baseAppDisplayName = "";

	/**
	 * Public and non-final, so debug mode starts on and any caller can change it at runtime.
	 */
	public static boolean ads_debug = true;

	public static final String ADKEY_ID = "id";
	public static final String ADKEY_AD_NAME = "adname";
	public static final String ADKEY_TARGET_URL = "targeturl";
	public static final String ADKEY_FREQUENCY = "frequency";
	
	public static final String ADKEY_LANDSCAPE = "landscape";
	public static final String ADKEY_PORTRAIT = "portrait";

	public static final String ADKEY_BANNER = "banner";
	public static final String ADKEY_REFRESH_RATE = "refreshRate";

	public static final String ADKEY_INTERSTITIAL = "interstitial";

	/**
	 * A package name is appended to this prefix to form a Play store details URI.
	 */
	public static final String GOOGLE_PLAY_APP_BASE_URL = "market://details?id=";

	// Database
	public static final String DATABASE_NAME = "NuttyDatabase";
	public static final int DATABASE_VERSION = 1;

	// Table Name : Offers
	public static final String OFFER_TABLENAME = "offerwall";
	public static final String OFFER_COLUM_ID = "_id";
	public static final String OFFER_COLUM_OFFER_NAME = "offerName";
	public static final String OFFER_COLUM_OFFER_ID = "offerId";
	public static final String OFFER_COLUM_OFFER_TARGET_URL = "targetUrl";
	public static final String OFFER_COLUM_REWARD = "reward";
	public static final String OFFER_COLUM_ISINSTALLED = "isInstalled";
	public static final String OFFER_COLUM_ISREWARDED = "isRewrded";
	public static final String OFFER_COLUM_ISCLICKED = "isClicked";

	// feedback
	public static final String FEEDBACK_STATUS_NO = "No";
	public static final String FEEDBACK_STATUS_LATER = "Later";
	public static final String FEEDBACK_STATUS_OK = "Ok";
	public static final String FEEDBACK_STATUS_PREF = "FEED_BACK_STATUS_PREF";
	public static final String FEEDBACK_STATUS_KEY = "FEED_BACK_STATUS";
	public static final String FEEDBACK_EMAIL_ADDRESS = "feedback@apps.example"; //The Email Address for Feedback
	public static final String FEEDBACK_EMAIL_SUBJECT = "Feedback on "; //The Email Subject
	public static final String FEEDBACK_EMAIL_BODY = "xx Thank you for your valuable feedback xx"; //The Email Text

	//newsletter
	public static final String NEWSLETTER_SUBSCRIBE_URL = "http://newsletter.example/subscribe";  //Newsletter Subscription URL



	/**
	 * Returns a value in the inclusive range min..max: for min 3 and max 5, nextInt(3) yields 0 to
	 * 2, and adding 3 gives 3 to 5. If max is below min, or the span overflows int, nextInt throws
	 * IllegalArgumentException.
	 */
	public static int getRandom(int min, int max) {

		Random random = new Random();
		// Each call builds a new generator seeded with the current millisecond, so calls with the
		// same range in the same millisecond return the same number.
		random.setSeed(System.currentTimeMillis());
		return random.nextInt((max - min) + 1) + min;
	}
}
