/*
 * Keeps no state: each call builds a new two-button dialog whose handlers capture the activity and
 * listener. The listener is first used only when a button is tapped, so it must be non-null by
 * then.
 */
package com.talvavia.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.talvavia.ads.listeners.NewsletterEventListener;
import com.talvavia.ads.util.AdUtils;

/**
 * Asks the player to subscribe to the newsletter. Yes opens the subscription page; both answers
 * are handed to the caller's listener.
 */
public class NuttyNewsletter {

	private static final NuttyNewsletter instance = new NuttyNewsletter();

	public static NuttyNewsletter getInstance() {
		return instance;
	}

	public void showNewsletterSubscribeDialog(final Activity activity, final NewsletterEventListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle("Newsletter")
				.setMessage("Subscribe to our newsletter for news and updates?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The page opens before the listener hears Yes; if startActivity throws,
						// the listener is not told.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdUtils.NEWSLETTER_SUBSCRIBE_URL)));
						listener.onNewsletterYesButtonClick();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// No starts nothing; the listener alone learns of it.
						listener.onNewsletterNoButtonClick();
					}
				})
				.show();
	}
}
