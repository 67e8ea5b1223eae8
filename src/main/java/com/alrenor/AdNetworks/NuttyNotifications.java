package com.alrenor.AdNetworks;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarms that AdsHandler.NN_setupLocalNotifications schedules and shows each as its
 * own notification, titled with the "action" extra and reading the "body" extra. Tapping it
 * opens the game.
 */
public class NuttyNotifications extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The game's own launcher activity, so tapping any of these notifications opens the game.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Request code 0 and the same launch intent every time, so all these notifications share
		// one PendingIntent.
		Notification notification = new Notification.Builder(context)
				.setContentTitle(intent.getStringExtra("action"))
				.setContentText(intent.getStringExtra("body"))
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentIntent(PendingIntent.getActivity(context, 0, launch, 0))
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Each alarm's action is unique, so each shows its own notification.
		manager.notify(intent.getAction().hashCode(), notification);
	}
}
