/*
 * Holds the shared ad state: a lazily created singleton that starts the mobile ads SDK once,
 * builds and requests adaptive banners, and decides through a click cap whether an ad may be
 * requested or shown. Banner loads finish asynchronously in the listener, which moves the banner
 * into BannerAdCache.loadedBanners in priority order and clears that cache's loading and retry
 * state. Refusals and load failures go to BannerAdCache.onLoadFailed instead. The activity field
 * must be set before loadBannerAd, because it supplies the display metrics that size the banner.
 * OpenAdManager consults canShowAd, and the interstitial, native and open ad callbacks call
 * recordAdClick.
 */
package ads.nativecache;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import d.d.b.c.a.a0.a.p2;
import d.d.b.c.a.a0.a.q2;
import d.d.b.c.a.a0.a.s2;
import d.d.b.c.a.a0.a.t2;
import d.d.b.c.g.a.hw;
import d.d.b.c.g.a.nf0;
import d.d.b.c.g.a.x50;
import d.d.b.c.g.a.xu;
import d.d.b.c.g.a.yf0;

import java.util.Date;

public class AdsHelper {

  public static AdsHelper instance;
  /**
   * Set true before any SDK work, so a call that throws after this point still blocks later
   * attempts, which then only log adminit_re.
   */
  public boolean initialized = false;
  /**
   * Must be set by the caller before loadBannerAd; while it is null every banner load fails at
   * once.
   */
  public Activity activity = null;

  public static synchronized AdsHelper getInstance() {
    if (instance == null) {
      instance = new AdsHelper();
    }
    return instance;
  }

  /**
   * Reports failure synchronously when ads are blocked or no activity is set; an empty unit id
   * returns without loading anything and without reporting a failure.
   */
  public void loadBannerAd(PlacementEntry placement) {
    if (!canShowAd()) {
      BannerAdCache.getInstance().onLoadFailed();
    } else if (activity == null) {
      //如果没有activity就返回
      BannerAdCache.getInstance().onLoadFailed();
    } else {
      String unitId = placement.unitId;
      if (unitId.length() > 0) {
        final AdView banner = new AdView(AdSdk.appContext);
        banner.setAdListener(new AdListener() {

          // Only the first onAdLoaded() call caches this banner; later calls only log.
          public boolean added = false;

          @Override
          public void onAdClosed() {
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            AdLogger.logAdWithValue("admbnloadfail", loadAdError.toString());
            BannerAdCache.getInstance().onLoadFailed();
          }

          @Override
          public void onAdImpression() {
            AdLogger.logAd("admbnimpress");
            AdLogger.logAd("admbnimpress_" + BannerAdCache.getInstance().placement);
          }

          @Override
          public void onAdLoaded() {

            AdLogger.logAd("admbnloadsuc");

            if (!added) {
              added = true;

              AdLogger.logAd("admbnaddsuc");

              BannerCacheEntry entry = new BannerCacheEntry();
              entry.priority = placement.priority;
              entry.banner = banner;

              BannerAdCache manager = BannerAdCache.getInstance();
              // On success the cache's loading flag, retry count and index are reset, as the
              // interstitial and native load callbacks do for their caches.
              manager.loading = false;
              manager.retryCount = 0;
              manager.index = 0;

              entry.timestamp = new Date().getTime();
              // Inserts before the first cached banner with a strictly larger priority, so lower
              // numbers come first and equal ones keep arrival order; e.g. [0, 2, 2] plus a new 1
              // gives [0, 1, 2, 2]. The return leaves onAdLoaded and skips the append below.
              if (manager.loadedBanners.size() > 0) {
                if (manager.loadedBanners.size() <= 10) {
                  // Logged when a banner arrives while others are still cached, with the current
                  // count as suffix, for counts up to 10.
                  AdLogger.logError("bncachemore_" + manager.loadedBanners.size(), "");
                }
                for (int i = 0; i < manager.loadedBanners.size(); i++) {
                  if (entry.priority < manager.loadedBanners.get(i).priority) {
                    manager.loadedBanners.add(i, entry);
                    return;
                  }
                }
              }
              manager.loadedBanners.add(entry);
            }
          }

          @Override
          public void onAdOpened() {
          }

          @Override
          public void onAdClicked() {

            AdLogger.logAd("admbnclick");
            AdLogger.logAd("admbnclick_" + BannerAdCache.getInstance().placement);
          }
        });

        banner.setAdUnitId(unitId);

        Activity activity = this.activity;
        Context context = activity;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = (float) outMetrics.widthPixels;
        float density = outMetrics.density;
        // Banner width in dp, truncated; e.g. 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Screen height in dp, or -1 when the resources are unavailable
        Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
            .getResources();
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int maxHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
            && (configuration = resources.getConfiguration()) != null) {
          maxHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
          maxHeight = -1;
        }

        AdSize size;
        if (maxHeight == -1) {
          // Without screen metrics, the fixed size AdSize.INVALID is used instead.
          size = AdSize.INVALID;
        } else {
          // Adaptive banner height, clamped between 50 and 15% of the screen height (at most 90)
          int maxAdHeight = Math.min(90, Math.round((float) maxHeight * 0.15F));
          int heightPixels;
          // Each width band scales a standard height by width, or uses a fixed height between
          // bands; e.g. 360 dp wide falls in the last band: round(50 * 360 / 320) = 56.
          if (adWidth > 655) {
            heightPixels = Math.round(90.0F * ((float) adWidth / 728.0F));
          } else if (adWidth > 632) {
            heightPixels = 81;
          } else if (adWidth > 526) {
            heightPixels = Math.round(60.0F * ((float) adWidth / 468.0F));
          } else if (adWidth > 432) {
            heightPixels = 68;
          } else {
            heightPixels = Math.round(50.0F * ((float) adWidth / 320.0F));
          }

          // With a 640 dp tall screen the cap is min(90, round(96)) = 90, so 56 stands.
          if (heightPixels > maxAdHeight) {
            heightPixels = maxAdHeight;
          }

          // This floor runs after the cap, so a 300 dp tall screen caps at 45 and still ends at
          // 50.
          if (heightPixels < 50) {
            heightPixels = 50;
          }

          size = new AdSize(adWidth, heightPixels);
        }

        size.n = true;
        banner.setAdSize(size);

        AdRequest request = new AdRequest(new AdRequest.Builder());
        banner.loadAd(request);
        AdLogger.logAd("admbnloadinit");
      }
    }
  }

  /**
   * Outside a Play Store install the SDK is never started, yet initialized is set so later code
   * sees it as done.
   */
  public void initSdk() {
    if (!AdSdk.isPlayStoreInstall(AdSdk.appContext)) {
      initialized = true;
      AdLogger.logAd("adminit_un");
      return;
    }

    if (!initialized) {
      initialized = true;

      AdLogger.logAd("adminit");

      Context context = AdSdk.appContext;
      OnInitializationCompleteListener initializationCompleteCallback = new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
          AdLogger.logAd("adminitend");
        }
      };

      t2 mobileAdsSettingsManager = t2.b();
      // Under lock b, a call that finds d_4 set only queues its callback in c, and one that finds
      // e set gets the callback at once with a(); only a call finding neither sets d_4 and goes on
      // to the setup below.
      synchronized (mobileAdsSettingsManager.b) {
        if (mobileAdsSettingsManager.d_4) {
          mobileAdsSettingsManager.c.add(initializationCompleteCallback);
          return;
        }

        if (mobileAdsSettingsManager.e) {
          initializationCompleteCallback.onInitializationComplete(mobileAdsSettingsManager.a());
          return;
        }

        mobileAdsSettingsManager.d_4 = true;
        mobileAdsSettingsManager.c.add(initializationCompleteCallback);
      }

      // This check runs after d_4 is set and the callback queued, so a null AdSdk.appContext
      // throws with that state already changed and initialized already true.
      if (context == null) {
        throw new IllegalArgumentException("Context cannot be null.");
      }
      synchronized (mobileAdsSettingsManager.f) {
        // A RemoteException from these calls is only logged; setup continues with xu.c and the
        // thread choice below.
        try {
          mobileAdsSettingsManager.e(context);
          mobileAdsSettingsManager.g.W2(new s2(mobileAdsSettingsManager));
          mobileAdsSettingsManager.g.s1(new x50());
        } catch (RemoteException e) {
          yf0.h("MobileAdsSettingManager initialization failed", e);
        }

        xu.c(context);

        // Picks where the rest of setup runs: a p2 task on nf0.a, a q2 task on nf0.b, or
        // d(context) on the calling thread, depending on hw.a, hw.b and the value read for xu.Y7.
        if ((Boolean) hw.a.e() &&
            (Boolean) d.d.b.c.a.a0.a.u.a.d.a(xu.Y7)) {
          yf0.b("Initializing on bg thread");
          nf0.a.execute(new p2(mobileAdsSettingsManager,
                                                                     context,
                                                                     initializationCompleteCallback));
        } else if ((Boolean) hw.b.e() &&
            (Boolean) d.d.b.c.a.a0.a.u.a.d.a(xu.Y7)) {
          nf0.b.execute(new q2(mobileAdsSettingsManager,
                                                                     context,
                                                                     initializationCompleteCallback));
        } else {
          yf0.b("Initializing on calling thread");
          mobileAdsSettingsManager.d(context);
        }
      }
    } else {
      AdLogger.logAd("adminit_re");
    }
  }

  /**
   * False outside a Play Store install; otherwise true when checkSdkDay() holds, else only while
   * the stored click count is below 3 for organic users or below 4 for others, e.g. an organic
   * user with 3 recorded clicks is refused.
   */
  public boolean canShowAd() {
    if (!AdSdk.isPlayStoreInstall(AdSdk.appContext)) {
      return false;
    }
    return AdPrefsUtil.checkSdkDay() || (AdSdk.isOrganic ? AdPrefsUtil.getClickCount(AdSdk.appContext) < 3 : AdPrefsUtil.getClickCount(AdSdk.appContext) < 4);
  }

  /**
   * Counts a click only when checkSdkDay() is false, the same case in which canShowAd looks at the
   * count; the log suffix is the new count up to 9, then max, e.g. the tenth click logs
   * admadclick_max.
   */
  public void recordAdClick() {
    if (!AdPrefsUtil.checkSdkDay()) {
      int clickCount = AdPrefsUtil.getClickCount(AdSdk.appContext) + 1;
      String logString = "admadclick_";
      logString += clickCount < 10 ? clickCount : "max";
      AdLogger.logAd(logString);

      // The click is still logged when appContext is null, but then not written to
      // AdPrefsUtil.prefs.
      if (AdSdk.appContext != null) {
        SharedPreferences.Editor editor = AdPrefsUtil.prefs.edit();
        editor.putInt("AdClickNum", clickCount);
        editor.apply();
      }
    }
  }

}
