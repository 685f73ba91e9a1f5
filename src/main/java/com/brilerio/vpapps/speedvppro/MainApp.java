/*
 * Sets up the process when it starts: it begins loading installed apps in the background if the
 * cache is empty, resets the ad caches and registers four ad unit ids only for Play Store
 * installs, runs the ad setup once behind AdSdk.initialized, and then observes the process
 * lifecycle. On every process ON_START, onStart opens OpResumeActivity when an open ad is ready or
 * ResumeActivity when an interstitial is, unless the install is organic or skipAds is set.
 */
package com.brilerio.vpapps.speedvppro;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.android.installreferrer.api.InstallReferrerClientImpl;

import app.proxy.ui.InstalledAppCache;
import app.proxy.ui.InstalledAppsLoader;

import ads.nativecache.AdLogger;
import ads.nativecache.AdPrefsUtil;
import ads.nativecache.AdSdk;
import ads.nativecache.AdsHelper;
import ads.nativecache.BannerAdCache;
import ads.nativecache.DeviceInfo;
import ads.nativecache.InterstitialAdCache;
import ads.nativecache.NativeAdCache;
import ads.nativecache.OpenAdManager;

import f.a.a.h;

public class MainApp extends h implements LifecycleObserver {

    /**
     * Static switch checked in onStart; while true, no resume ad screen is opened.
     */
    public static boolean skipAds;

     @Override
     public void onCreate() {
         super.onCreate();

         // Prepare app launcher data.
         InstalledAppCache installedAppCache = InstalledAppCache.getInstance();
         installedAppCache.context = this;
         // The size check and the thread start happen under the cache's own lock, so the loader
         // starts only when the list is empty at that moment.
         synchronized (installedAppCache) {
             if (installedAppCache.apps.size() <= 0) {
                 new Thread(new InstalledAppsLoader(installedAppCache)).start();
             }
         }

         // Check if installed from the Play Store.
         int launchFromStore;
         // A null installer name or any Throwable counts as not installed from the Play Store, so
         // launchFromStore ends as 0.
         try {
             String installerPackageName = this.getPackageManager().getInstallerPackageName(this.getPackageName());
             if (installerPackageName != null && installerPackageName.equals("com.android.vending")) {
                 launchFromStore = 1;
             } else {
                 launchFromStore = 0;
             }
         } catch (Throwable thr) {
             launchFromStore = 0;
         }

         // The four caches are emptied, their indexes set to 0, and the cacheAd calls below run
         // only for Play Store installs.
         if (launchFromStore != 0) {
             // Reset ad caches.
             InterstitialAdCache interstitialCache = InterstitialAdCache.getInstance();
             interstitialCache.index = 0;
             interstitialCache.unitIds.clear();
             interstitialCache.loadedInterstitials.clear();
             NativeAdCache nativeCache = NativeAdCache.getInstance();
             nativeCache.adIndex = 0;
             nativeCache.unitIds.clear();
             nativeCache.loadedAds.clear();
             BannerAdCache bannerCache = BannerAdCache.getInstance();
             bannerCache.index = 0;
             bannerCache.unitIds.clear();
             bannerCache.loadedBanners.clear();
             OpenAdManager openAdCache = OpenAdManager.getInstance();
             openAdCache.nextIndex = 0;
             openAdCache.backupAds.clear();
             openAdCache.readyAds.clear();

             // Register the ad unit ids.
             AdSdk.cacheAd(0, 3, "ca-app-pub-0000000000000000/0000000001");
             AdSdk.cacheAd(0, 1, "ca-app-pub-0000000000000000/0000000002");
             AdSdk.cacheAd(0, 0, "ca-app-pub-0000000000000000/0000000003");
             AdSdk.cacheAd(0, 2, "ca-app-pub-0000000000000000/0000000004");

         }

         // This must be set before the setup block, because the referrer client below reads
         // AdSdk.appContext.
         AdSdk.appContext = this;
         // One-time ad SDK setup.
         try {
             // initialized is set to true before the referrer and device steps, so if one of them
             // throws, the outer catch logs sdk_err_0 and this block is not run again in this
             // process.
             if (!AdSdk.initialized) {
                 AdPrefsUtil.prefs = getSharedPreferences("un_info_data_sdk", Context.MODE_PRIVATE);
                 AdLogger.analytics = FirebaseAnalytics.getInstance(this);
                 AdSdk.initialized = true;
                 AdSdk.isOrganic = AdPrefsUtil.prefs.getBoolean("Installorg", false);
                 // A stored Reffer below 0, including the -1 default for a missing key, starts a
                 // referrer client connection; 0 or more skips it, and in both cases the value
                 // read is kept in AdSdk.referrer.
                 if ((AdSdk.referrer = AdPrefsUtil.prefs.getInt("Reffer", -1)) < 0) {
                     AdLogger.logAd("getinstall");
                     try {
                         Context context = AdSdk.appContext;
                         if (context == null) {
                             throw new IllegalArgumentException("Please provide a valid Context.");
                         }
                         InstallReferrerClientImpl referrerClient = new InstallReferrerClientImpl(context);
                         AdSdk.referrerClient = referrerClient;
                         referrerClient.startConnection(AdSdk.referrerListener);
                     } catch (Throwable thr) {
                         AdLogger.logError("sdk_err_7", thr.toString());
                     }
                 }
                 DeviceInfo.getInstance().load();
                 AdsHelper.getInstance().initSdk();
             }
         } catch (Throwable thr) {
             AdLogger.logError("sdk_err_0", thr.toString());
         }

        // ProcessLifecycleOwner reports ON_START when the app's first activity starts after none
        // were started, and that calls onStart below.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);

     }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (AdSdk.isOrganic || skipAds) {
            AdLogger.logAd("noopad");
            return;
        }

        boolean succAdd = false;
        OpenAdManager openAdManager = OpenAdManager.getInstance();
        // A ready open ad is preferred. Without one, retryCount 4 (the retries gave up) triggers a
        // reload and the interstitial is used instead.
        if (openAdManager.readyAds.size() > 0) {
            succAdd = true;
        } else {
            if (openAdManager.retryCount == 4) {
                openAdManager.reload();
            }
        }

        Intent intent = null;

        if (succAdd) {
            // If an ad is already showing, no second screen is opened.
            if (AdSdk.adShowing) {
                return;
            }
            intent = new Intent(this, OpResumeActivity.class);
        } else {
            if (!AdSdk.hasInterstitialReady()) {
                return;
            }
            intent = new Intent(this, ResumeActivity.class);
        }

        // Starting an activity from the application context, outside any activity, requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);

    }

}
