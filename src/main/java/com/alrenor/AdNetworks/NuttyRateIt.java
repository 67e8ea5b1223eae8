/*
 * Keeps the player's rating answer in one private preferences file under one key. Each button
 * handler writes the answer through store, and showAutoRateDialog reads it back to decide whether
 * to call showRateDialog. The singleton holds no fields, so the stored string is the only state
 * shared between calls, and it survives restarts.
 */
package com.alrenor.AdNetworks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.talvavia.ads.util.AdUtils;

/**
 * Asks the player to rate the game. The answer is stored: Ok opens the store page, No opens a
 * feedback email, and Later only stores it. The automatic dialog is not shown again after Ok or
 * No.
 */
public class NuttyRateIt {

	private static final NuttyRateIt instance = new NuttyRateIt();

	public static NuttyRateIt getInstance() {
		return instance;
	}

	public void showAutoRateDialog(Activity activity) {
		// Only a stored Ok or No keeps the dialog away; Later, or no stored answer, lets it show
		// again.
		String status = prefs(activity).getString(AdUtils.FEEDBACK_STATUS_KEY, "");
		if (!status.equals(AdUtils.FEEDBACK_STATUS_OK) && !status.equals(AdUtils.FEEDBACK_STATUS_NO)) {
			showRateDialog(activity);
		}
	}

	/**
	 * Shows whatever answer is stored; only showAutoRateDialog checks the stored answer first.
	 */
	public void showRateDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("Rate " + AdUtils.baseAppDisplayName)
				.setMessage("If you enjoy playing " + AdUtils.baseAppDisplayName + ", please take a moment to rate it.")
				.setPositiveButton(AdUtils.FEEDBACK_STATUS_OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The answer is stored before the launch, so it is kept even if
						// startActivity throws.
						store(activity, AdUtils.FEEDBACK_STATUS_OK);
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(AdUtils.GOOGLE_PLAY_APP_BASE_URL + AdUtils.baseAppPackageName)));
					}
				})
				.setNeutralButton(AdUtils.FEEDBACK_STATUS_LATER, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						store(activity, AdUtils.FEEDBACK_STATUS_LATER);
					}
				})
				.setNegativeButton(AdUtils.FEEDBACK_STATUS_NO, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						store(activity, AdUtils.FEEDBACK_STATUS_NO);
						Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AdUtils.FEEDBACK_EMAIL_ADDRESS));
						email.putExtra(Intent.EXTRA_SUBJECT, AdUtils.FEEDBACK_EMAIL_SUBJECT + AdUtils.baseAppDisplayName);
						email.putExtra(Intent.EXTRA_TEXT, AdUtils.FEEDBACK_EMAIL_BODY);
						activity.startActivity(email);
					}
				})
				.show();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(AdUtils.FEEDBACK_STATUS_PREF, Context.MODE_PRIVATE);
	}

	private static void store(Context context, String status) {
		// commit writes before it returns, so a following showAutoRateDialog reads the new answer.
		prefs(context).edit().putString(AdUtils.FEEDBACK_STATUS_KEY, status).commit();
	}
}
