/*
 * Static entry points that connect the app to the ad caches. cacheAd registers unit ids by type,
 * and start and initActivity track the current screen through AdsHelper's activity field while
 * loading any idle cache. The show and query methods delegate to the per-type singletons. The
 * install-referrer listener sets isOrganic and referrer and stores them in AdPrefsUtil.prefs, so
 * those prefs must exist before it fires.
 */
package ads.nativecache;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.Locale;

/**
 * Entry points the app calls: unit registration, the per-screen start and stop, banners,
 * interstitials, and the install-referrer answer.
 */
public class AdSdk {

  /**
   * Stays false until an OK referrer answer says otherwise.
   */
  public static boolean isOrganic = false;
  // True while a full-screen ad is on screen.
  public static boolean adShowing = false;
  public static boolean initialized = false;
  /**
   * Stays -1 until an OK answer arrives, then holds that response code.
   */
  public static int referrer = -1;
  /**
   * The listener dereferences this without a check, so it must be assigned before the answer
   * arrives.
   */
  public static InstallReferrerClientImpl referrerClient = null;
  public static Context appContext = null;

  /**
   * On OK the referrer decides organic, both are stored, and the connection ends. Any other answer
   * stores nothing, so the referrer is asked again on the next start.
   */
  public static InstallReferrerStateListener referrerListener = new InstallReferrerStateListener() {
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
      // Only OK reads the referrer. Any other code is logged as "getinstallfail" with the code as
      // its value.
      if (responseCode != InstallReferrerClientImpl.InstallReferrerResponse.OK) {
        AdLogger.logAdWithValue("getinstallfail", String.valueOf(responseCode));
        return;
      }
      try {
        // Organic means the referrer string contains "organic" anywhere; for example,
        // "utm_source=campaign" counts as not organic.
        isOrganic = referrerClient.getInstallReferrer().getInstallReferrer().contains("organic");
        referrer = responseCode;
        // Both values are saved before endConnection, so a throw from endConnection still leaves
        // them stored and is only logged as sdk_err_8.
        AdPrefsUtil.prefs.edit().putBoolean("Installorg", isOrganic).putInt("Reffer", referrer).apply();
        referrerClient.endConnection();
      } catch (Throwable e) {
        AdLogger.logError("sdk_err_8", e.toString());
      }
    }
  };

  /** The caches in the order of cacheAd's types: 0 interstitial, 1 native, 2 banner. */
  public static AdUnitCache[] caches() {
    // The array is new on each call, but its elements are the shared singletons, so indexing by
    // type always reaches the same caches.
    return new AdUnitCache[] {InterstitialAdCache.getInstance(), NativeAdCache.getInstance(), BannerAdCache.getInstance()};
  }

  /**
   * Registers a unit: type 0 interstitial, 1 native, 2 banner, 3 app-open. Nothing loads here.
   */
  public static void cacheAd(int priority, int type, String unitId) {
    if (type == 3) {
      OpenAdManager openAdManager = OpenAdManager.getInstance();
      // The order passed in is the count of backup units so far, which is registration order;
      // priority decides where the unit is placed.
      openAdManager.addCache(priority, openAdManager.backupAds.size(), unitId);
    } else {
      // Only types 0 to 2 reach this branch safely; any other value indexes outside the array and
      // throws.
      AdUnitCache cache = caches()[type];
      cache.addCache(priority, cache.unitIds.size(), unitId);
    }
  }

  /**
   * The resumed screen becomes the one ads show on, and every cache that holds no ad and is not
   * loading starts a load.
   */
  public static void start(Activity activity) {
    AdsHelper.getInstance().activity = activity;
    // A cache that holds an ad or is already loading is left alone, so repeated resumes do not
    // stack requests.
    for (AdUnitCache cache : caches()) {
      if (cache.idle()) {
        cache.loadAd();
      }
    }
    OpenAdManager openAdManager = OpenAdManager.getInstance();
    // App-open ads follow the same rule: a load starts only when none is ready and no request is
    // out.
    if (openAdManager.readyAds.isEmpty() && !openAdManager.requesting) {
      openAdManager.loadAd("start");
    }
  }

  public static void initActivity(Activity activity) {
    // The field is cleared only when the paused screen is still the stored one, so a different
    // screen stored by a later start is kept.
    if (AdsHelper.getInstance().activity == activity) {
      AdsHelper.getInstance().activity = null;
    }
  }

  public static void showBanner(String placement, Activity activity, FrameLayout container) {
    BannerAdCache.getInstance().show(placement, activity, container);
  }

  public static void showInterstitial(Activity activity, String placement) {
    InterstitialAdCache.getInstance().show(activity, placement);
  }

  public static boolean hasInterstitialReady() {
    // Only cached interstitials count; app-open readiness is not checked here.
    return InterstitialAdCache.getInstance().loadedInterstitials.size() > 0;
  }

  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /** True when the Play Store installed the app; a null context or any error counts as not. */
  public static boolean isPlayStoreInstall(Context context) {
    try {
      // Compares the installer's package name with the Play Store's. The try turns a missing
      // package or any other package-manager error into false.
      return context != null && "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    } catch (Throwable e) {
      return false;
    }
  }

  public static String getCountry2() {
    // Upper-cases in Locale.US, so "de" becomes "DE" whatever the device locale. The result is
    // empty until DeviceInfo.load runs.
    return DeviceInfo.getInstance().country.toUpperCase(Locale.US);
  }
}
