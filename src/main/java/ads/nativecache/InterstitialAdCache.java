/*
 * Interstitial form of AdUnitCache. The walk state lives in index and loading, loads go through
 * InterstitialAd.load, and a failed round restarts from unit 0. show hands the first cached ad to
 * a task on the main thread and sets AdSdk.adShowing, which onClosed clears.
 */
package ads.nativecache;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

/**
 * Process-wide cache of interstitials, kept in priority order.
 */
public class InterstitialAdCache extends AdUnitCache {

  public static InterstitialAdCache instance;
  public String placement = "";
  public boolean loading = false;
  public int index = 0;
  public ArrayList<InterstitialCacheEntry> loadedInterstitials = new ArrayList<>();

  public static synchronized InterstitialAdCache getInstance() {
    if (instance == null) {
      instance = new InterstitialAdCache();
    }
    return instance;
  }

  @Override
  public int index() {
    return index;
  }

  @Override
  public void setState(int index, boolean loading) {
    this.index = index;
    this.loading = loading;
  }

  @Override
  public boolean idle() {
    return loadedInterstitials.isEmpty() && !loading;
  }

  @Override
  public void request(AdsHelper manager, PlacementEntry entry) {
    AdRequest request = new AdRequest(new AdRequest.Builder());
    InterstitialAd.load(AdSdk.appContext, entry.unitId, request, new InterstitialLoadCallback(manager, entry));
    // Logged for every request sent, so the count of these events equals the number of load
    // attempts.
    AdLogger.logAd("admintloadinit");
  }

  @Override
  public Runnable retryTask(AdsHelper manager) {
    // reset moves to unit 0 and loads again; a throw is only logged as sdk_err_16, so it does not
    // escape the handler.
    return new Runnable() {
      public void run() {
        try {
          reset();
        } catch (Throwable e) {
          AdLogger.logError("sdk_err_16", e.toString());
        }
      }
    };
  }

  /**
   * The first cached interstitial leaves the list and shows on the main thread, when ads are
   * allowed; otherwise a load starts unless one is under way.
   */
  public void show(Activity activity, String placement) {
    this.placement = placement;
    AdsHelper manager = AdsHelper.getInstance();
    // When ads are not allowed, a cached ad stays in the list and the else branch tries a load,
    // which loadAd turns into a failure.
    if (manager.canShowAd() && loadedInterstitials.size() > 0) {
      InterstitialCacheEntry entry = loadedInterstitials.remove(0);
      // The callback is attached before the show task is posted, so the ad's full-screen events
      // reach InterstitialCallback.
      entry.ad.setFullScreenContentCallback(new InterstitialCallback(manager));
      // An ad is on screen until onClosed.
      AdSdk.adShowing = true;
      // The show is posted rather than run directly, so it happens on the main thread after show
      // returns, whichever thread called it.
      new Handler(Looper.getMainLooper()).post(new InterstitialShowTask(manager, entry.ad, activity));
    } else if (!loading) {
      loadAd();
    }
  }

  /**
   * Clears the flag that show set.
   */
  public void onClosed() {
    AdSdk.adShowing = false;
  }
}
