/*
 * Receives the result of one interstitial load for a given placement entry. Success wraps the ad
 * with the placement's priority and load time, clears InterstitialAdCache's loading, retry and
 * index state, and inserts it into loadedInterstitials in priority order; failure hands over to
 * the cache's onLoadFailed.
 */
package ads.nativecache;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

  public final PlacementEntry placement;

  public InterstitialLoadCallback(AdsHelper manager, PlacementEntry placement) {
    this.placement = placement;
  }

  @Override
  public void onAdLoaded(Object o) {
    InterstitialAd ad = (InterstitialAd) o;

    AdLogger.logAd("admintloadsuc");

    InterstitialCacheEntry entry = new InterstitialCacheEntry();
    entry.priority = placement.priority;
    entry.ad = ad;

    InterstitialAdCache manager = InterstitialAdCache.getInstance();
    manager.loading = false;
    manager.retryCount = 0;
    manager.index = 0;

    entry.timestamp = new Date().getTime();
    // Priority 0 logs both user_lv_s and user_lv_a, priority 1 only user_lv_a, and any other
    // priority neither.
    if (entry.priority == 0) {
      AdLogger.logEvent("user_lv_s");
      AdLogger.logEvent("user_lv_a");
    } else if (entry.priority == 1) {
      AdLogger.logEvent("user_lv_a");
    }
    if (manager.loadedInterstitials.size() > 0) {
      if (manager.loadedInterstitials.size() <= 10) {
        AdLogger.logError("intcachemore_" + manager.loadedInterstitials.size(), "");
      }
      // Inserted before the first strictly larger priority, else appended, so ties keep load
      // order.
      for (int i = 0; i < manager.loadedInterstitials.size(); i++) {
        if (entry.priority < manager.loadedInterstitials.get(i).priority) {
          manager.loadedInterstitials.add(i, entry);
          return;
        }
      }
    }
    manager.loadedInterstitials.add(entry);
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    AdLogger.logAdWithValue("admintloadfail", loadAdError.toString());
    InterstitialAdCache.getInstance().onLoadFailed();
  }
}
