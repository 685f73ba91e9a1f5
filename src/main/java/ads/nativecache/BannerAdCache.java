/*
 * Banner form of AdUnitCache. The walk state lives in index and loading, the cache is idle when
 * loadedBanners is empty and nothing is loading, and requests go to AdsHelper.loadBannerAd. show
 * moves one banner into a container and then refills the cache.
 */
package ads.nativecache;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Process-wide cache of banners, kept in priority order; AdsHelper.loadBannerAd loads them.
 */
public class BannerAdCache extends AdUnitCache {

  public static BannerAdCache instance;
  public String placement = "";
  public boolean loading = false;
  public int index = 0;
  /**
   * show takes entries from the front, one per call.
   */
  public ArrayList<BannerCacheEntry> loadedBanners = new ArrayList<>();

  public static synchronized BannerAdCache getInstance() {
    if (instance == null) {
      instance = new BannerAdCache();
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
    return loadedBanners.isEmpty() && !loading;
  }

  @Override
  public void request(AdsHelper manager, PlacementEntry entry) {
    // No request is built here; AdsHelper.loadBannerAd does the load for this entry.
    manager.loadBannerAd(entry);
  }

  @Override
  public Runnable retryTask(AdsHelper manager) {
    return new BannerRetryTask(manager);
  }

  /**
   * The first cached banner leaves the list into the container; then the next one loads unless a
   * load is under way.
   */
  public void show(String placement, Activity activity, FrameLayout container) {
    this.placement = placement;
    if (loadedBanners.size() > 0) {
      // The entry is removed from the list, so a banner is placed in only one container.
      BannerCacheEntry entry = loadedBanners.remove(0);
      // Clearing the container first means a banner from an earlier call is replaced rather than
      // stacked.
      container.removeAllViews();
      container.addView(entry.banner);
      AdLogger.logAd("admbnshow_" + placement);
    }
    // Runs even when a banner was just placed, so the cache refills. With no banner cached, the
    // container keeps whatever it held.
    if (!loading) {
      loadAd();
    }
  }
}
