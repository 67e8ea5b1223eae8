package com.startapp.android.publish;

import android.content.Context;

/** Stand-in for StartApp's StartAppSDK (the StartApp SDK is not rebuilt here): nothing to set up. */
public class StartAppSDK {

	public static void init(Context context, String sourceId, String devId, boolean reAuth) {
	}
}
