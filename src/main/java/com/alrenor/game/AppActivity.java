package com.alrenor.game;

import android.os.Bundle;

import com.alrenor.AdNetworks.AdsHandler;
import com.talvavia.ads.util.AdUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity: names the app for AdUtils, binds AdsHandler and creates the
 * hidden AdMob banner. The game drives everything else through AdsHandler.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, because the rate dialog and feedback email read these names.
		AdUtils.baseAppPackageName = getPackageName();
		AdUtils.baseAppDisplayName = getPackageManager().getApplicationLabel(getApplicationInfo()).toString();
		// Binds the activity before the banner is created on it.
		AdsHandler.setup(this);
		AdsHandler.adMobInitOnCreateBanner("YOUR_ADMOB_BANNER_ID");
	}
}
