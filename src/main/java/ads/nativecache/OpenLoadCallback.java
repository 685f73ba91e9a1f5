/*
 * Receives the outcome of one app-open load started by OpenAdManager.loadAd for a placement entry.
 * Success clears the manager's request flag, reloadCount, retryCount and nextIndex, so later
 * failures start the backoff from zero. It then timestamps the ad for showAd's 4-hour expiry and
 * inserts it into readyAds by priority. Failure passes to onLoadFailed.
 */
package ads.nativecache;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class OpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

  public final PlacementEntry placement;

  public OpenLoadCallback(AdsHelper manager, PlacementEntry placement) {
    this.placement = placement;
  }

  @Override
  public void onAdLoaded(Object o) {
    AppOpenAd ad = (AppOpenAd) o;

    AdLogger.logAd("admoploadsuc");

    OpenCacheEntry entry = new OpenCacheEntry();
    entry.priority = placement.priority;
    entry.openAd = ad;

    OpenAdManager manager = OpenAdManager.getInstance();
    manager.requesting = false;
    manager.reloadCount = 0;
    manager.retryCount = 0;
    manager.nextIndex = 0;

    entry.timestamp = new Date().getTime();
    // Logs opcachemore_ with the count when another ad is already ready, for counts up to 10.
    if (manager.readyAds.size() > 0) {
      if (manager.readyAds.size() <= 10) {
        AdLogger.logError("opcachemore_" + manager.readyAds.size(), "");
      }
      for (int i = 0; i < manager.readyAds.size(); i++) {
        if (entry.priority < manager.readyAds.get(i).priority) {
          manager.readyAds.add(i, entry);
          return;
        }
      }
    }
    manager.readyAds.add(entry);
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    AdLogger.logAdWithValue("admoploadfail", loadAdError.toString());
    OpenAdManager.getInstance().onLoadFailed();
  }
}
