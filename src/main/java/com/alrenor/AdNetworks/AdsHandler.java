/*
 * Bridges a Cocos2d-x game's native code to several Android ad, analytics, rating, sharing and
 * notification SDKs through static entry points. setup must run first, because nearly every method
 * dereferences the shared static activity. Most methods post their SDK or view work to the UI
 * thread with runOnUiThread and return at once. Outcomes go back to native code through the native
 * callbacks: a failed load is reported with a network id and a placement name, a finished
 * incentivized video calls rewardUser, and user-facing notices go through showNativeMessageBox.
 * Shared static state holds the analytics tracker, the AdMob interstitial and banner, the
 * banner-visibility flag, the StartApp ad, the Flurry layout and a notification counter.
 */
package com.alrenor.AdNetworks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.talvavia.ads.NuttyNewsletter;
import com.talvavia.ads.listeners.NewsletterEventListener;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VunglePub;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class AdsHandler {
	// ad network ids reported to the native side
	private static final int ID_iADS = 1;
	/**
	 * These ids tell the native side which network failed. Since ID_ADMOB is 8 and ID_HOUSE_AD is
	 * -1, the guards that compare the two always pass.
	 */
	private static final int ID_LEADBOLT = 2;
	private static final int ID_PLAYHAVEN = 3;
	private static final int ID_INMOBI = 4;
	private static final int ID_HEYZAP = 5;
	private static final int ID_CHARTBOOST = 6;
    private static final int ID_ADCOLONY = 7;
    private static final int ID_ADMOB = 8;
    private static final int ID_VUNGLE = 9;
    private static final int ID_MOBIGIRL = 10;
    private static final int ID_AIRPUSH = 11;
    private static final int ID_FLURRY = 13;
    private static final int ID_STARTAPP = 14;
    private static final int ID_HOUSE_AD = -1;
    
    // activity
	static Cocos2dxActivity activity;

	// Analytics
	private static Tracker tracker;
	
	// Placements
	private static final String PLACEMENT_ID_GAME_SRT = "game_start";
	private static final String PLACEMENT_ID_GAME_END = "game_end";
	private static final String PLACEMENT_ID_GAME_INC = "game_incentive";
	private static final String PLACEMENT_ID_GAME_MID = "game_mid";
	
    // ADMOB Interstitial 
	private static InterstitialAd interstitial;
	
    // AdMob Banner
    private static AdView adView;
    /**
     * Records whether the AdMob banner should be visible. adMobInitOnCreateBanner reads it when
     * the view is built, and the hide and show methods update it on the UI thread.
     */
    private static boolean showAdMobBanner = false;

    // Vungle
	static VunglePub vunglePub = VunglePub.getInstance();
	
	//StartApp
	public static StartAppAd startAppAd;
	
	/**
	 * These native methods are implemented in the game's native library and are called from the
	 * SDK listener callbacks below.
	 */
	private native static void bannerFailedToLoad(int networkId);
	private native static void bannerLoaded(int networkId);
	/**
	 * Receives 1 or 0 from isApplicationInstalled.
	 */
	private native static void checkApplicationInstalled(int existent);

	// Viral
	static private int notificationCounter = 0;
	
	/**
	 * Used by the Heyzap incentivized flow: a message box when a video is unavailable or
	 * unfinished, and rewardUser when it completes.
	 */
	native static void showNativeMessageBox(String title,String message);
	native static void rewardUser();
	
	private static Bitmap bitmap;

	/**
	 * Called with a network id and a placement name. For example, a StartApp load failure sends
	 * (14, "game_start").
	 */
	native static void interstitialFailedToLoad(int networkId, String
			placementId);
	
	/**
	 * Must be called before any other method, since they all use activity without a null check.
	 */
	public static void setup(Cocos2dxActivity mainActivity) {
        AdsHandler.activity = mainActivity;
    }

	/**
	 * Maps only "cb_end_loop" to the game_end placement; any other location, such as "cb_start",
	 * reports (6, "game_start"). A null location throws, because equals is called on it.
	 */
	public static void cb_failedCallbackForLocation(String location) {
		if(location.equals("cb_end_loop"))
			interstitialFailedToLoad(ID_CHARTBOOST, PLACEMENT_ID_GAME_END);
		else interstitialFailedToLoad(ID_CHARTBOOST, PLACEMENT_ID_GAME_SRT);
	}

	// Analytics
	public static void GAStartUniversalServices(String key, String gameName){
		// This tracker is not stored. It sends a single app view, with the custom dimension set to
		// gameName, and does not affect the tracker used by the methods below.
		Tracker gaUniversalTracker = GoogleAnalytics.getInstance(AdsHandler.activity).getTracker(key);
		if (gaUniversalTracker != null) {
			gaUniversalTracker.send(MapBuilder.createAppView().set("&cd", gameName).build());
		}
	}

	/**
	 * GASendScreenMeasure and GASendEvent silently do nothing until this has stored a tracker.
	 */
	public static void GAStartServices(String key){
		tracker = GoogleAnalytics.getInstance(AdsHandler.activity).getTracker(key);
	}

	public static void GASendScreenMeasure(String screenName){
		if (tracker != null) {
			tracker.send(MapBuilder.createAppView().set("&cd", screenName).build());
		}
	}

	public static void GASendEvent(String event, String action, String label){
		if (tracker != null) {
			// The event value is always null; only category, action and label are sent.
			tracker.send(MapBuilder.createEvent(event, action, label, null).build());
		}
	}

	// AirPush
	public static void startAirPushSmartAds(){}
	public static void startAirPushAllAds(){}

	// LeadBolt
	public static void startLeadBoltPushServices(String sectionId){}
	public static void pauseLeadBoltPushServices(String sectionId){}
	public static void resumeLeadBoltPushServices(String sectionId){}
	public static void startLeadBoltServices(String sectionId){}
	public static void hideLeadBoltBannerAd(){}
	public static void startLeadBoltAppWallServices(String sectionId){}

	/**
	 * VUNGLE 
	 */
	public static void initializeVungle(final String appId){
		AdsHandler.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				vunglePub.init(activity, appId);				
			}
		});
	}
	/**
	 * Method for playing video ads
	 */
	public static void playVungleAd(){ 
		AdsHandler.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When no ad is cached, nothing plays and no failure is reported to native code.
				if(vunglePub.isCachedAdAvailable()){
					vunglePub.playAd();
				}
			}
		});
	}
	
	public static void playIncentivizedVungleAd(){
		AdsHandler.activity.runOnUiThread(new Runnable() {
		
			@Override
			public void run() {
				// The incentivized play does not check the cache first. It disables the immediate
				// back button and tags the play with the game_incentive placement.
				AdConfig overrideConfig = new AdConfig();
				overrideConfig.setIncentivized(true);
				overrideConfig.setImmersiveMode(true);
				overrideConfig.setSoundEnabled(true);
				overrideConfig.setBackButtonImmediatelyEnabled(false);
				overrideConfig.setPlacement(PLACEMENT_ID_GAME_INC);
				vunglePub.playAd(overrideConfig);
			}
		});
	}

	public static void stopVungleAd(){}

	public static void rateApp(String appId){
		// appId is only logged; the dialog comes from the NuttyRateIt singleton, which is given
		// the activity.
		Log.d("Rate It", "Rate it received with Id: " + appId);
		AdsHandler.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				NuttyRateIt.getInstance().showRateDialog(activity);
			}
		});
	}
	
	public static void autoRateApp(String appId){
		Log.d("Auto Rate It", "Rate it received with Id: " + appId);
		AdsHandler.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				NuttyRateIt.getInstance().showAutoRateDialog(activity);
			}
		});
	}

	/**
	 * Flurry
	 */
	public static void flurryStartSession(String key){}
	/**
	 * Called directly on the caller's thread, unlike the ad methods.
	 */
	public static void flurryLogEvent(String event){
		FlurryAgent.logEvent(event);
	}
	
	public static void flurryAdsInitializeAds() {
        AdsHandler.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FlurryAds.enableTestAds(false);
                FlurryAds.initializeAds(activity);
               
            }
        });
    }
	
	/**
	 * Shared between fetch and display. flurryAdsDisplayAdsForSpace must follow
	 * flurryAdsFetchAdsForSpace, or it passes null or a layout from an earlier fetch.
	 */
	private static FrameLayout flurryAdLayout;
	
	public static void flurryAdsFetchAdsForSpace(String flurryAdSpace) {

        // Each fetch replaces the layout, so only the latest fetched space keeps a matching
        // layout.
        flurryAdLayout = new FrameLayout(activity.getApplicationContext());
        FlurryAds.fetchAd(activity, flurryAdSpace, flurryAdLayout, FlurryAdSize.FULLSCREEN);
    }
	
	public static void flurryAdsDisplayAdsForSpace(final String flurryAdSpace) {
	    
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	FlurryAds.displayAd(activity, flurryAdSpace, flurryAdLayout);
            }
        });
	    
	}
	
	public static void flurryAdsForSpaceJNI(final String flurryAdSpace) {
        
        // Passes a new, unattached FrameLayout rather than the stored flurryAdLayout.
        FlurryAds.removeAd(activity, flurryAdSpace, new FrameLayout(activity));
    }
	
	/**
	 * ADCOLONY
	 */
	public static void adcolonyInitialize(String appId){
		
	}
	public static void adcolonyPlayVideo(String zoneId){
		
	}
	
	public static void postFBStory(String story){
		
	}

	private static Bitmap makeBitmap() {
		return null;
	}	

		/**
	 * AdMob Interstitial
	 */
	public static void adMobInitializeInterstaial(String appId){
	    
        // Creates the interstitial and starts the first load before the listener is attached.
        // onAdClosed then reloads, so the next presentation finds a fresh ad.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(appId);
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d("AdMob", "interstitial onAdLoaded");
			}
			
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				Log.d("AdMob", "interstitial onAdClosed");
                interstitial.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.d("AdMob", "interstitial onAdOpened");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				Log.d("AdMob", "interstitial onAdFailedToLoad");
				// Load failures are always reported under the game_start placement.
				if(ID_ADMOB != ID_HOUSE_AD)
					interstitialFailedToLoad(ID_ADMOB, PLACEMENT_ID_GAME_SRT);
			}

		});
		
	}

	/**
	 * Requires adMobInitializeInterstaial first, or interstitial is null. If the ad isn't loaded,
	 * this only logs and starts no new load.
	 */
	public static void adMobPresentInterstaial(){	    
        AdsHandler.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
        			
        			Log.d("AdMob", "intestitial Shown");
                } else {
                    Log.d("AdMob", "intestitial notReady");
                }
            }
        });
	}
	
    /**
     *  AdMob Banner
     */
	public static void adMobInitOnCreateBanner(String adId) {

        // Runs on the caller's thread. It builds a full-width smart banner and starts loading it
        // before attaching it.
        adView = new AdView(activity);
        adView.setAdUnitId(adId);
        adView.setAdSize(AdSize.SMART_BANNER);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the banner to the top edge of the content added over the game view.
        adParams.gravity = android.view.Gravity.TOP;

        // Start loading the ad in the background.
        adView.loadAd(new AdRequest.Builder().build());

        // addContentView layers the banner over the existing content rather than replacing it.
        activity.addContentView(adView, adParams);

        // adMobInitializeBanner does nothing while adView is null, so the flag is normally still
        // false here and the banner starts hidden.
        if (showAdMobBanner == false) {
            adView.setVisibility(View.GONE);

        } else {
            adView.setVisibility(View.VISIBLE);

        }

        adView.setAdListener(new AdListener() {

        	@Override
        	public void onAdLoaded() {
        		super.onAdLoaded();
        		Log.d("AdMob", "banner onAdLoaded");
        	}
        	
        	@Override
        	public void onAdFailedToLoad(int errorCode) {
        		super.onAdFailedToLoad(errorCode);
        		Log.d("AdMob", "banner onAdFailedToLoad");
        		// Banner failures reach native code through bannerFailedToLoad with id 8.
        		if(ID_ADMOB != ID_HOUSE_AD)
        			bannerFailedToLoad(ID_ADMOB);
        		
        	}

        });

    }

    /**
     * Acts only when the banner is currently marked visible and exists, so repeated calls are
     * harmless.
     */
    public static void adMobHideBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showAdMobBanner == true) {
                    if (adView != null) {
                        adView.setVisibility(View.GONE);
                        showAdMobBanner = false;
                    }
                }
            }
        });

    }

    /**
     * Despite its name, this only reveals a banner already built by adMobInitOnCreateBanner and
     * marks it visible; appId is unused.
     */
    public static void adMobInitializeBanner(String appId) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               
                if (adView != null) {
                    adView.setVisibility(View.VISIBLE);
                    showAdMobBanner = true;
                }
            }
        });

    }
	
    /**
	 * START APP SERVICES
	 **/
	public static void initStartAppServices(String sourceId, String devId, boolean reAuth){
		// Must precede initStartAppInterstitial and showStartAppInterstitial, which dereference
		// startAppAd.
		Log.v("StartApp", "initStartAppServices");
		StartAppSDK.init(activity, sourceId, devId, reAuth);
		startAppAd = new StartAppAd(activity);
	}
	
	public static void initStartAppInterstitial(){
		Log.d("StartApp", "initStartAppInterstitial");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Success only logs. A failure reports (14, "game_start") so native code can
				// choose another network.
				startAppAd.loadAd(new AdEventListener() { 
					public void onReceiveAd(Ad ad) {
						Log.v("StartApp", "onReceiveAd");
					}
					public void onFailedToReceiveAd(Ad ad) {
						interstitialFailedToLoad(ID_STARTAPP, PLACEMENT_ID_GAME_SRT);
						Log.d("StartApp", "onFailedToReceiveAd");
					}
				});
			}
		});
		
	}
	
	public static void showStartAppInterstitial(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows only when a loaded ad is ready; the display listener ignores all events,
				// so nothing reloads after the ad hides.
				if (startAppAd.isReady()) {
					startAppAd.showAd(new AdDisplayListener() {
						@Override
						public void adHidden(Ad ad) {
						}
						
						@Override
						public void adDisplayed(Ad ad) {
						}
						
						@Override
						public void adClicked(Ad ad) {
						}
					});
					
		        	Log.d("StartApp", "intestitial Shown");
		        } 
		        else
		        {
		            Log.d("StartApp", "intestitial notReady");
		        }
			}
		});
		

    	// This logs on the calling thread, usually before the posted runnable runs.
    	Log.d("Android", "showStartAppInterstitial");
	}
	
	/**
	 * PLAYHAVEN SERVICES
	 */
	public static void initializePHInterstial(String placementId){
	}
	
	public static void showPMInterstial(String placementId){
	}
	
	
	/**
	 * INMOBI
	 */
	public static void IM_InitInterstitial(String appId, long slotId){
		
	}
	public static void IM_ShowInterstitial(){
		
	}
	public static void IM_RefreshInterstitial(){
		
	}
	public static void IM_InitBanner(String appId, long slotId){
		
	}	
	
	/**
	 * Heyzap
	 */
	public static void initHZInterstitial(final String placementId, int testing){
		// Starts the Heyzap SDK only once, fetches the given placement and installs the
		// interstitial status listener. The testing argument is unused.
		AdsHandler.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (!HeyzapAds.hasStarted()) {
					HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", activity);
				}
				com.heyzap.sdk.ads.InterstitialAd.fetch(placementId);
				com.heyzap.sdk.ads.InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
					
					@Override
					public void onShow(String tag) {
						Log.d("Heyzap", "onShow");		
					}
					
					@Override
					public void onClick(String tag) {
						Log.d("Heyzap", "onClick");
					}
					
					@Override
					public void onHide(String tag) {
						Log.d("Heyzap", "onHide");
						// Refetches the same placement when the ad hides, so the next show call
						// can find one available.
						com.heyzap.sdk.ads.InterstitialAd.fetch(placementId);
					}
					
					@Override
					public void onFailedToShow(String tag) {
						Log.d("Heyzap", "onFailedToShow");
						// Both show and fetch failures report "game_start", whatever placementId
						// was fetched.
						interstitialFailedToLoad(ID_HEYZAP, PLACEMENT_ID_GAME_SRT);
					}
					
					@Override
					public void onAvailable(String tag) {
						Log.d("Heyzap", "onAvailable");
					}
					
					@Override
					public void onFailedToFetch(String tag) {
						Log.d("Heyzap", "onFetch");
						interstitialFailedToLoad(ID_HEYZAP, PLACEMENT_ID_GAME_SRT);
					}
					
					@Override
					public void onAudioStarted() {
						Log.d("Heyzap", "onAudioStarted");
					}
					
					@Override
					public void onAudioFinished() {
						Log.d("Heyzap", "onAudioFinished");
					}
				});
			}
		});
	}
	
	public static void showHZInterstitial(final String placementId){
		AdsHandler.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// A null placement or an unavailable ad does nothing and reports nothing.
				if(placementId != null && com.heyzap.sdk.ads.InterstitialAd.isAvailable(placementId)){
					com.heyzap.sdk.ads.InterstitialAd.display(activity, placementId);
				}
			}
		});
	}
	
	/**
	 * Uses the fixed game_incentive placement. initHZIncentivizedAd must run before
	 * showHZIncentivizedAd, or nothing will have been fetched.
	 */
	public static void initHZIncentivizedAd(){
		AdsHandler.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (!HeyzapAds.hasStarted()) {
					HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", activity);
				}
				IncentivizedAd.fetch(PLACEMENT_ID_GAME_INC);
				IncentivizedAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
					
					@Override
					public void onShow(String placementID) {
						Log.d("HeyzapIncentive", "onShow");
					}
					
					@Override
					public void onHide(String placementID) {
						Log.d("HeyzapIncentive", "onHide");
						
					}
					
					@Override
					public void onFailedToShow(String placementID) {
						Log.d("HeyzapIncentive", "onFailedToShow");
					}
					
					@Override
					public void onFailedToFetch(String placementID) {
						Log.d("HeyzapIncentive", "onFailedToFetch");
						// Fetch failures are reported with the game_incentive placement, unlike
						// the interstitial listener.
						interstitialFailedToLoad(ID_HEYZAP, PLACEMENT_ID_GAME_INC);
					}
					
					@Override
					public void onClick(String placementID) {
						Log.d("HeyzapIncentive", "onClick");
					}
					
					@Override
					public void onAvailable(String placementID) {
						Log.d("HeyzapIncentive", "onAvailable");
					}

					@Override
					public void onAudioStarted() {
						Log.d("HeyzapIncentive", "onAudioStarted");
					}

					@Override
					public void onAudioFinished() {
						Log.d("HeyzapIncentive", "onAudioFinished");
					}
				});
				IncentivizedAd.setOnIncentiveResultListener(new HeyzapAds.OnIncentiveResultListener() {


					@Override
					public void onIncomplete(String placementID) {
						Log.d("HeyzapIncentive", "onIncomplete");
						// Both outcomes refetch before notifying native code, so another video is
						// requested whether or not the reward is given.
						IncentivizedAd.fetch(PLACEMENT_ID_GAME_INC);
						showNativeMessageBox("Video not Completed!", "Try Unlocking Character Again");
					}
					
					@Override
					public void onComplete(String placementID) {
						Log.d("HeyzapIncentive", "onComplete");
						IncentivizedAd.fetch(PLACEMENT_ID_GAME_INC);
						rewardUser();
					}
				});
			}
		});
	}
	
	public static void showHZIncentivizedAd(){
		AdsHandler.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// When no video is available, the user gets a native message box instead of
				// silence.
				if(IncentivizedAd.isAvailable(PLACEMENT_ID_GAME_INC)){
					IncentivizedAd.display(activity, PLACEMENT_ID_GAME_INC);
				}
				else{
					showNativeMessageBox("Video not Available!", "Try Unlocking Character Later");
				}
			}
		});
	}

	/**
	 * VIRAL METHODS
	 */
	
	public static void saveScreenshotToGallery(final String imageName){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The name is built from day, 12-hour hour, minute, second and AM_PM (0 or 1). For
				// example, "shot" at 3:07:09 PM on the 14th gives "shot_14_3_7_9_1". Each
				// getInstance reads the clock separately, so the fields can span a second
				// boundary.
				Cocos2dxRenderer.imageName = imageName + "_" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "_" + Calendar.getInstance().get(Calendar.HOUR) + "_" + Calendar.getInstance().get(Calendar.MINUTE) + "_" + Calendar.getInstance().get(Calendar.SECOND) + "_" + Calendar.getInstance().get(Calendar.AM_PM); 
				Cocos2dxRenderer.width = AdsHandler.activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
				Cocos2dxRenderer.height = AdsHandler.activity.getWindow().getWindowManager().getDefaultDisplay().getHeight();
				// Sets the flag after the name and display size, so both are in place when the
				// flag is raised.
				Cocos2dxRenderer.takeScreenshot = true;			
			}
		});

	}
	
	/**
	 * packageName is unused; the chooser offers any app that accepts plain-text ACTION_SEND.
	 */
	public static void viralShare(final String gameName, final String detailedText, String packageName){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, gameName);
				sendIntent.putExtra(Intent.EXTRA_TITLE, gameName);
				sendIntent.putExtra(Intent.EXTRA_TEXT, detailedText );
				sendIntent.setType("text/plain");
				activity.startActivity(Intent.createChooser(sendIntent, "Share to ... "));		
			}
		});

	}
	public static void viralNewsletter(){
		Log.d("Subscriber Newsletter", "Subscriber to newsletter dialog.");
		AdsHandler.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				NuttyNewsletter.getInstance().showNewsletterSubscribeDialog(activity, new NewsletterEventListener() {
					@Override
					public void onNewsletterYesButtonClick() {
						// These clicks are sent only if GAStartServices has set the tracker.
						GASendEvent("Viral", "Button", "NewsletterYes");
					}
					@Override
					public void onNewsletterNoButtonClick() {
						GASendEvent("Viral", "Button", "NewsletterNo");
					}
				});
			}
		});

	}
	
	
	/**
	 * Each call schedules one broadcast alarm carrying body and action as extras, fired seconds
	 * from now.
	 */
	public static void NN_setupLocalNotifications(String action, String body, final int seconds){
	    Log.d("Local Notifications", "Action: " + action + " | Body: " + body + " | Period: " + seconds);

	    NuttyNotifications myReceiver = new NuttyNotifications();
	    
    	// Incrementing first gives every call a distinct action, "HairModel1", "HairModel2" and so
    	// on, each with its own newly registered receiver.
    	notificationCounter++;
    	activity.registerReceiver(myReceiver, new IntentFilter("HairModel" + notificationCounter));    

        Intent intent = new Intent("HairModel" + notificationCounter);
        intent.putExtra("body", body);
        intent.putExtra("action", action);
        
        // Because the actions differ, request code 0 still yields a separate PendingIntent per
        // call instead of replacing the earlier alarm.
        PendingIntent pi = PendingIntent.getBroadcast(activity, 0, intent, 0);
        AlarmManager am = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
        // seconds * 1000 is int arithmetic, so values above 2,147,483 wrap before being added to
        // the current time.
        am.set(AlarmManager.RTC_WAKEUP,
        System.currentTimeMillis() + (seconds * 1000),
        pi);
	}

	/**
	 * Returns 2 when any network named WIFI or MOBILE is connected, and 0 otherwise. It never
	 * returns 1, and other network types such as Ethernet are ignored.
	 */
	public static int NetworkIsPresent()
    {
         int conn = 0;
         ConnectivityManager connect = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo[] netInfo = connect.getAllNetworkInfo();
         boolean haveConnectedWifi = false;
         boolean haveConnectedMobile = false;
         for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected())
                haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected())
                haveConnectedMobile = true;
         }
         if (haveConnectedWifi || haveConnectedMobile)
            conn = 2;
        return conn;
    }
	/**
	 * The result goes to native code through checkApplicationInstalled rather than as a return
	 * value: 1 when the package exists, 0 when the lookup throws NameNotFoundException.
	 */
	public static void isApplicationInstalled(String appId){
		PackageManager pm = activity.getPackageManager(); 
		try {
			pm.getPackageInfo(appId, PackageManager.GET_ACTIVITIES); 
 
			checkApplicationInstalled(1);
		} 
		catch (PackageManager.NameNotFoundException e) {
			checkApplicationInstalled(0);
		}

	}
}
