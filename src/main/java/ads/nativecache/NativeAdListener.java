/*
 * Logs a native ad's lifecycle events, each tagged with NativeAdCache's lastPlacement, and reports
 * load failures to NativeAdCache.onLoadFailed. Clicks also go to AdsHelper.recordAdClick, which
 * raises the count that canShowAd caps.
 */
package ads.nativecache;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdListener extends AdListener {

  public final AdsHelper manager;

  public NativeAdListener(AdsHelper manager) {
    this.manager = manager;
  }

  @Override
  public void onAdClosed() {

    AdLogger.logAd("admnaclose");
    AdLogger.logAd("admnaclose_" + NativeAdCache.getInstance().lastPlacement);
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    AdLogger.logAdWithValue("admnaloadfail", loadAdError.toString());
    NativeAdCache.getInstance().onLoadFailed();
  }

  @Override
  public void onAdImpression() {
    AdLogger.logAd("admnaimpress");
    AdLogger.logAd("admnaimpress_" + NativeAdCache.getInstance().lastPlacement);
  }

  @Override
  public void onAdOpened() {
    AdLogger.logAd("admnaopen");
    AdLogger.logAd("admnaopen_" + NativeAdCache.getInstance().lastPlacement);
  }

  @Override
  public void onAdClicked() {

    AdLogger.logAd("admnaclick");
    AdLogger.logAd("admnaclick_" + NativeAdCache.getInstance().lastPlacement);

    // Runs after logging, so the click is logged even when recordAdClick skips counting it.
    manager.recordAdClick();
  }
}
