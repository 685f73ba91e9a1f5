/*
 * Native-ad form of AdUnitCache. The walk state lives in adIndex and loadingInProgress, requests
 * go through AdLoader with NativeLoadedListener and NativeAdListener, and a failed round is
 * retried by NativeRetryTask.
 */
package ads.nativecache;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

/**
 * Process-wide cache of native ads, kept in priority order.
 */
public class NativeAdCache extends AdUnitCache {

  public static NativeAdCache instance;
  public String lastPlacement = "";
  public boolean loadingInProgress = false;
  public int adIndex = 0;
  public ArrayList<NativeCacheEntry> loadedAds = new ArrayList<>();

  public static synchronized NativeAdCache getInstance() {
    if (instance == null) {
      instance = new NativeAdCache();
    }
    return instance;
  }

  @Override
  public int index() {
    return adIndex;
  }

  @Override
  public void setState(int index, boolean loading) {
    this.adIndex = index;
    this.loadingInProgress = loading;
  }

  @Override
  public boolean idle() {
    return loadedAds.isEmpty() && !loadingInProgress;
  }

  @Override
  public void request(AdsHelper manager, PlacementEntry entry) {
    AdRequest request = new AdRequest(new AdRequest.Builder());
    new AdLoader(AdSdk.appContext, entry.unitId, new NativeLoadedListener(manager, entry), new NativeAdListener(manager)).loadAd(request);
    // Logged once per request sent, so the count of these events equals the number of load
    // attempts.
    AdLogger.logAd("admnaloadinit");
  }

  @Override
  public Runnable retryTask(AdsHelper manager) {
    return new NativeRetryTask(manager);
  }

  /**
   * Same as reset: back to unit 0 with the loading flag cleared, then a load.
   */
  public void restartLoad() {
    reset();
  }
}
