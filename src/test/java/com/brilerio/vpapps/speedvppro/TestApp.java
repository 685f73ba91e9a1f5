/*
 * Prepares each test's application before MainApp's own startup runs. It clears the singletons and
 * flags the app keeps in statics, sets an organic referrer and installs the packages in APPS
 * through Robolectric's package manager. Store does the same after recording the Play Store as
 * installer.
 */
package com.brilerio.vpapps.speedvppro;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.android.installreferrer.api.InstallReferrerClientImpl;

import ads.nativecache.AdSdk;
import ads.nativecache.AdsHelper;
import ads.nativecache.BannerAdCache;
import ads.nativecache.DeviceInfo;
import ads.nativecache.InterstitialAdCache;
import ads.nativecache.NativeAdCache;
import ads.nativecache.OpenAdManager;
import app.proxy.ui.InstalledAppCache;
import f.a.a.Tunnel;
import f.a.a.w;

/**
 * MainApp as the tests start it: the statics that outlive a test are reset first, and two user
 * apps are installed.
 */
public class TestApp extends MainApp {
    /**
     * Order matters: ScreensTest compares Tunnel.apps to this array and finds rows by APPS[0] and
     * APPS[1].
     */
    public static final String[] APPS = {"com.example.mail", "com.example.maps"};

    @Override
    public void onCreate() {
        // Every reset runs before super.onCreate, so MainApp starts from these values and not from
        // an earlier test's.
        AdSdk.isOrganic = false;
        AdSdk.adShowing = false;
        AdSdk.initialized = false;
        AdsHelper.instance = null;
        OpenAdManager.instance = null;
        InterstitialAdCache.instance = null;
        BannerAdCache.instance = null;
        NativeAdCache.instance = null;
        DeviceInfo.instance = null;
        InstalledAppCache.instance = null;
        d.d.b.c.a.a0.a.t2.instance = null;
        InstallReferrerClientImpl.installReferrer = "utm_source=google-play&utm_medium=organic";
        MainApp.skipAds = false;
        StartActivity.firstResume = false;
        StartActivity.nodeCountry = "us";
        Tunnel.up = false;
        w.listeners.clear();
        for (String name : APPS) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(getPackageManager()).installPackage(info);
        }
        super.onCreate();
    }

    /** An install from the Play Store, the one kind that caches ads. */
    public static class Store extends TestApp {
        @Override
        public void onCreate() {
            // The installer is set before super.onCreate so that MainApp's startup already sees
            // it.
            getPackageManager().setInstallerPackageName(getPackageName(), "com.android.vending");
            super.onCreate();
        }
    }
}
