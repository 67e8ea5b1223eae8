/*
 * Callbacks for the player's Yes or No in the newsletter dialog.
 */
package com.talvavia.ads.listeners;

public interface NewsletterEventListener {

	void onNewsletterYesButtonClick();

	void onNewsletterNoButtonClick();
}
