/*
 * Drives AdsHandler's static entry points under Robolectric against the launcher activity that
 * start() builds. Each test checks native calls recorded by ShadowAdsHandler, messages the SDK
 * classes under stubs log per tag, or the activities, dialogs, alarms and notifications
 * Robolectric's shadows capture. Those SDK classes answer loads on the main looper, so a test must
 * call idle() before it can see a load's result, and each gives no fill until the test sets its
 * serveTestAd flag.
 */
package com.alrenor.AdNetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.alrenor.game.AppActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.startapp.android.publish.StartAppAd;
import com.talvavia.ads.util.AdUtils;
import com.vungle.publisher.VunglePub;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

/** Each job through AdsHandler, as the game calls it on the started launcher activity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdsHandler.class)
public class AdsHandlerTest {

	private AppActivity activity;
	/**
	 * Native calls made while the activity started, copied before the shared list is cleared; only
	 * the banner test reads them.
	 */
	private List<String> startCalls;

	/**
	 * The order matters: statics are reset before the activity's onCreate runs, and idle() lets
	 * the start-up banner load answer before the calls and logs are cleared.
	 */
	@Before
	public void start() throws Exception {
		// AdsHandler's and the stand-ins' static state outlives each test's activity.
		setStatic("tracker", null);
		setStatic("showAdMobBanner", false);
		// Every SDK flag goes off, so each load is a no-fill until the test's own call turns one
		// on.
		AdRequest.serveTestAd = HeyzapAds.serveTestAd = StartAppAd.serveTestAd = VunglePub.serveTestAd = false;
		ShadowAdsHandler.calls.clear();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		idle();
		startCalls = new ArrayList<String>(ShadowAdsHandler.calls);
		ShadowAdsHandler.calls.clear();
		ShadowLog.reset();
	}

	/**
	 * Writes a private static AdsHandler field by reflection; a renamed field makes
	 * getDeclaredField throw NoSuchFieldException and fails every test in setup.
	 */
	private static void setStatic(String name, Object value) throws Exception {
		Field field = AdsHandler.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private static void idle() {
		// Runs every task queued on the main looper, including the SDK classes' posted load
		// answers; without it no listener fires.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private AdView banner() {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// Takes the content view's last child as the banner, so the AdView must be the most
		// recently added child; anything else fails the cast.
		return (AdView) content.getChildAt(content.getChildCount() - 1);
	}

	private Intent nextStarted() {
		// Robolectric removes the intent it returns and gives null when none was started, so each
		// call sees a new launch.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idles so that work the click posts has run before the test asserts.
		idle();
	}

	@Test
	public void startBindsAdsHandlerAndCreatesHiddenBanner() {
		assertSame(activity, AdsHandler.activity);
		assertEquals("com.alrenor.game", AdUtils.baseAppPackageName);
		assertEquals("Alrenor Game", AdUtils.baseAppDisplayName);
		// onCreate makes the banner but leaves it hidden until adMobInitializeBanner.
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void chartboostFailureMapsLocationToPlacement() {
		// Two locations map to two placements under network id 6: cb_end_loop to game_end, cb_menu
		// to game_start.
		AdsHandler.cb_failedCallbackForLocation("cb_end_loop");
		AdsHandler.cb_failedCallbackForLocation("cb_menu");
		assertEquals(Arrays.asList("interstitialFailedToLoad 6 game_end", "interstitialFailedToLoad 6 game_start"),
				ShadowAdsHandler.calls);
	}

	@Test
	public void analyticsSendsOnlyAfterStart() {
		// No tracker exists yet, so neither hit reaches the log.
		AdsHandler.GASendEvent("Menu", "Tap", "Play");
		AdsHandler.GASendScreenMeasure("Menu");
		assertEquals(0, logs("GoogleAnalytics").size());
		AdsHandler.GAStartServices("UA-1");
		AdsHandler.GASendScreenMeasure("Menu");
		AdsHandler.GASendEvent("Menu", "Tap", "Play");
		// The universal start sends an appview under UA-2 with the given name as its screen; the
		// fields appear in the order MapBuilder set them.
		AdsHandler.GAStartUniversalServices("UA-2", "Alrenor Game");
		assertEquals(Arrays.asList("UA-1 {&t=appview, &cd=Menu}", "UA-1 {&t=event, &ec=Menu, &ea=Tap, &el=Play}",
				"UA-2 {&t=appview, &cd=Alrenor Game}"), logs("GoogleAnalytics"));
	}

	@Test
	public void vunglePlaysOnlyCachedAdsButAlwaysIncentivized() {
		AdsHandler.initializeVungle("vungle-app");
		// With the flag off no ad is cached and this play logs nothing; the next one logs playAd
		// once the flag is on.
		AdsHandler.playVungleAd();
		VunglePub.serveTestAd = true;
		AdsHandler.playVungleAd();
		AdsHandler.playIncentivizedVungleAd();
		assertEquals(Arrays.asList("init vungle-app", "playAd", "playAd incentivized=true placement=game_incentive"),
				logs("Vungle"));
	}

	@Test
	public void rateStoresTheAnswerAndAutoRateHonoursIt() {
		AdsHandler.autoRateApp("app");
		AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(later.isShowing());
		// Later launches nothing and, as below, does not stop the next automatic dialog.
		click(later, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(null, nextStarted());

		AdsHandler.autoRateApp("app");
		AlertDialog no = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(later, no);
		click(no, AlertDialog.BUTTON_NEGATIVE);
		Intent email = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:" + AdUtils.FEEDBACK_EMAIL_ADDRESS, email.getDataString());
		assertEquals("Feedback on Alrenor Game", email.getStringExtra(Intent.EXTRA_SUBJECT));

		// rateApp shows the dialog even after No, since only the automatic path checks the stored
		// answer.
		AdsHandler.rateApp("app");
		AlertDialog ok = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(no, ok);
		click(ok, AlertDialog.BUTTON_POSITIVE);
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.alrenor.game", store.getDataString());
		AdsHandler.autoRateApp("app");
		// After Ok no new dialog is built, so the latest one is still the Ok dialog.
		assertSame(ok, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void flurryLogsEventAndAdCallsForOneSpace() {
		AdsHandler.flurryLogEvent("LevelUp");
		AdsHandler.flurryAdsInitializeAds();
		AdsHandler.flurryAdsFetchAdsForSpace("space");
		AdsHandler.flurryAdsDisplayAdsForSpace("space");
		AdsHandler.flurryAdsForSpaceJNI("space");
		// Expected order: the event, then test ads disabled before initialization, then a
		// fullscreen fetch, the display, and the JNI call removing the space's ad.
		assertEquals(Arrays.asList("logEvent LevelUp", "enableTestAds false", "initializeAds", "fetchAd space FULLSCREEN",
				"displayAd space", "removeAd space"), logs("Flurry"));
	}

	@Test
	public void adMobInterstitialReportsNoFillAndReloadsAfterClose() {
		AdsHandler.adMobInitializeInterstaial("interstitial");
		idle();
		// With the flag off the load fails and reports network id 8 at game_start; presenting then
		// only logs notReady.
		assertEquals(Arrays.asList("interstitialFailedToLoad 8 game_start"), ShadowAdsHandler.calls);
		AdsHandler.adMobPresentInterstaial();

		AdRequest.serveTestAd = true;
		AdsHandler.adMobInitializeInterstaial("interstitial");
		idle();
		AdsHandler.adMobPresentInterstaial();
		// This idle runs the reload started after onAdClosed, which gives the final onAdLoaded.
		idle();
		assertEquals(Arrays.asList("interstitial onAdFailedToLoad", "intestitial notReady", "interstitial onAdLoaded",
				"interstitial ad shown", "interstitial onAdOpened", "interstitial onAdClosed", "intestitial Shown",
				"interstitial onAdLoaded"), logs("AdMob"));
	}

	@Test
	public void adMobBannerShowsHidesAndReportsFailedLoad() {
		// The banner load started by onCreate failed during start-up and was reported under
		// network id 8.
		assertEquals(Arrays.asList("bannerFailedToLoad 8"), startCalls);
		AdsHandler.adMobInitializeBanner("banner");
		assertEquals(View.VISIBLE, banner().getVisibility());
		AdsHandler.adMobHideBanner();
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void startAppReportsFailureAndShowsReadyAd() {
		AdsHandler.initStartAppServices("source", "dev", true);
		AdsHandler.initStartAppInterstitial();
		idle();
		// StartApp reports under network id 14.
		assertEquals(Arrays.asList("interstitialFailedToLoad 14 game_start"), ShadowAdsHandler.calls);
		AdsHandler.showStartAppInterstitial();

		StartAppAd.serveTestAd = true;
		AdsHandler.initStartAppInterstitial();
		idle();
		AdsHandler.showStartAppInterstitial();
		assertEquals(Arrays.asList("initStartAppServices", "initStartAppInterstitial", "onFailedToReceiveAd",
				"intestitial notReady", "initStartAppInterstitial", "onReceiveAd", "interstitial ad shown",
				"intestitial Shown"), logs("StartApp"));
	}

	@Test
	public void heyzapInterstitialReportsFailureAndFetchesAgainAfterHide() {
		AdsHandler.initHZInterstitial("game_start", 0);
		idle();
		// Heyzap failures report under network id 5.
		assertEquals(Arrays.asList("interstitialFailedToLoad 5 game_start"), ShadowAdsHandler.calls);

		HeyzapAds.serveTestAd = true;
		AdsHandler.initHZInterstitial("game_start", 0);
		idle();
		// A null placement shows nothing: no log appears between onAvailable and the shown ad.
		AdsHandler.showHZInterstitial(null);
		AdsHandler.showHZInterstitial("game_start");
		// onHide leads to a new fetch, whose answer gives the last onAvailable.
		idle();
		assertEquals(Arrays.asList("onFetch", "onAvailable", "ad shown for game_start", "onShow", "onHide", "onAvailable"),
				logs("Heyzap"));
	}

	@Test
	public void heyzapIncentivizedRewardsCompletedVideo() {
		// Called before any fetch, the video is unavailable and only the native message box is
		// called.
		AdsHandler.showHZIncentivizedAd();
		AdsHandler.initHZIncentivizedAd();
		idle();
		HeyzapAds.serveTestAd = true;
		AdsHandler.initHZIncentivizedAd();
		idle();
		AdsHandler.showHZIncentivizedAd();
		// The stub posts onShow and onHide before onComplete, so the looper delivers them in that
		// order; onComplete leads to rewardUser.
		idle();
		assertEquals(Arrays.asList("showNativeMessageBox Video not Available! / Try Unlocking Character Later",
				"interstitialFailedToLoad 5 game_incentive", "rewardUser"), ShadowAdsHandler.calls);
		assertEquals(Arrays.asList("onFailedToFetch", "onAvailable", "onShow", "onHide", "onComplete", "onAvailable"),
				logs("HeyzapIncentive"));
	}

	@Test
	public void screenshotHandsNameAndSizeToRenderer() {
		AdsHandler.saveScreenshotToGallery("shot");
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// The name is the prefix, the day of the month and three numbers, ending in 0 or 1.
		assertTrue(Cocos2dxRenderer.imageName, Cocos2dxRenderer.imageName.matches("shot_" + day + "_\\d+_\\d+_\\d+_[01]"));
		Display display = activity.getWindowManager().getDefaultDisplay();
		assertEquals(display.getWidth(), Cocos2dxRenderer.width);
		assertEquals(display.getHeight(), Cocos2dxRenderer.height);
		assertTrue(Cocos2dxRenderer.takeScreenshot);
	}

	@Test
	public void shareOpensChooserForPlainText() {
		AdsHandler.viralShare("Alrenor Game", "Play it", "com.alrenor.game");
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The first argument fills both subject and title; the second is the text.
		assertEquals("Alrenor Game", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Alrenor Game", send.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("Play it", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void newsletterOpensSubscribePageAndSendsAnswers() {
		// Starting analytics first lets the two answers be seen as events under UA-1.
		AdsHandler.GAStartServices("UA-1");
		AdsHandler.viralNewsletter();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent page = nextStarted();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(AdUtils.NEWSLETTER_SUBSCRIBE_URL, page.getDataString());

		AdsHandler.viralNewsletter();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		// No starts no activity; only its event is logged.
		assertEquals(null, nextStarted());
		assertEquals(Arrays.asList("UA-1 {&t=event, &ec=Viral, &ea=Button, &el=NewsletterYes}",
				"UA-1 {&t=event, &ec=Viral, &ea=Button, &el=NewsletterNo}"), logs("GoogleAnalytics"));
	}

	@Test
	public void localNotificationsScheduleAlarmsThatShowTheirOwnNotification() {
		// Read before scheduling; Robolectric's clock stays still here, so each trigger is exactly
		// now plus the delay in seconds times 1000: 60 gives now + 60000.
		long now = ShadowSystem.currentTimeMillis();
		AdsHandler.NN_setupLocalNotifications("Play", "Come back", 60);
		AdsHandler.NN_setupLocalNotifications("Daily", "Bonus", 120);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(2, scheduled.size());
		assertEquals(now + 60000, scheduled.get(0).getTriggerAtMs());
		assertEquals(now + 120000, scheduled.get(1).getTriggerAtMs());
		// Firing sends each alarm's broadcast to NuttyNotifications, whose action-based ids keep
		// the two notifications apart, so both are shown.
		alarms.fireAlarm(scheduled.get(0));
		alarms.fireAlarm(scheduled.get(1));
		idle();
		List<Notification> shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(2, shown.size());
		Notification play = shown.get(0);
		assertEquals("Play", play.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Come back", play.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The tap opens the launch intent, which resolves to AppActivity.
		assertEquals(AppActivity.class.getName(),
				shadowOf(play.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	private static NetworkInfo network(int type, String name, NetworkInfo.State state) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
		// Robolectric leaves the type name, which NetworkIsPresent reads, unset.
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	@Test
	public void networkIsPresentOnlyForConnectedWifiOrMobile() {
		ShadowConnectivityManager connectivity = shadowOf(
				(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_ETHERNET,
				network(ConnectivityManager.TYPE_ETHERNET, "ETHERNET", NetworkInfo.State.CONNECTED));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.DISCONNECTED));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.DISCONNECTED));
		// A connected Ethernet with Wi-Fi and mobile down counts as absent: 0.
		assertEquals(0, AdsHandler.NetworkIsPresent());
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.CONNECTED));
		// Connected mobile alone gives 2, and so does connected Wi-Fi alone.
		assertEquals(2, AdsHandler.NetworkIsPresent());
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.DISCONNECTED));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.CONNECTED));
		assertEquals(2, AdsHandler.NetworkIsPresent());
	}

	@Test
	public void applicationInstalledReportsOneOrZero() {
		AdsHandler.isApplicationInstalled("com.alrenor.game");
		AdsHandler.isApplicationInstalled("com.example.missing");
		// The game's own package is installed and reports 1; an unknown one reports 0.
		assertEquals(Arrays.asList("checkApplicationInstalled 1", "checkApplicationInstalled 0"), ShadowAdsHandler.calls);
	}

	@Test
	public void randomStaysWithinInclusiveBounds() {
		// Equal bounds must return that value.
		assertEquals(4, AdUtils.getRandom(4, 4));
		for (int i = 0; i < 20; i++) {
			int value = AdUtils.getRandom(3, 5);
			// Twenty draws stay within 3 to 5, ends included.
			assertTrue(value >= 3 && value <= 5);
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void randomRejectsMaxBelowMin() {
		AdUtils.getRandom(5, 3);
	}
}
