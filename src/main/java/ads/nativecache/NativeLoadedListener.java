/*
 * Handles each native ad loaded for one placement entry: it clears NativeAdCache's loading flag,
 * retry count and index, stamps the ad with the placement's priority and the current time, and
 * inserts it into loadedAds before the first entry with a strictly larger priority value.
 */
package ads.nativecache;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Date;

public class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {

  public final PlacementEntry placement;

  public NativeLoadedListener(final AdsHelper manager, final PlacementEntry placement) {
    this.placement = placement;
  }

  @Override
  public void onNativeAdLoaded(final NativeAd nativeAd) {

    AdLogger.logAd("admnaloadsuc");

    NativeCacheEntry entry = new NativeCacheEntry();
    entry.priority = placement.priority;
    entry.nativeAd = nativeAd;

    NativeAdCache manager = NativeAdCache.getInstance();
    manager.loadingInProgress = false;
    manager.retryCount = 0;
    manager.adIndex = 0;

    entry.timestamp = new Date().getTime();
    if (manager.loadedAds.size() > 0) {
      // Logs nacachemore_ with the count when ads were already cached, for counts up to 10.
      if (manager.loadedAds.size() <= 10) {
        AdLogger.logError("nacachemore_" + manager.loadedAds.size(), "");
      }
      for (int i = 0; i < manager.loadedAds.size(); i++) {
        if (entry.priority < manager.loadedAds.get(i).priority) {
          manager.loadedAds.add(i, entry);
          return;
        }
      }
    }
    manager.loadedAds.add(entry);
  }
}
