/*
 * Handles an app-open ad's full-screen events for OpenAdManager, logging each with the manager's
 * placement. Dismissal and show failure both end in scheduleReload, which queues a reload after
 * one second and hands the pending showAd callback its what = 1 message, so that caller resumes
 * once the ad is gone. Clicks feed AdsHelper.recordAdClick before being logged.
 */
package ads.nativecache;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class OpenAdCallback extends FullScreenContentCallback {

  public final AdsHelper manager;

  public OpenAdCallback(AdsHelper manager) {
    this.manager = manager;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    // adShowing becomes false after close or show failure, and true only after a successful show.
    AdSdk.adShowing = false;

    AdLogger.logAd("admopclose");
    AdLogger.logAd("admopclose_" + OpenAdManager.getInstance().placement);

    OpenAdManager.getInstance().scheduleReload();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    AdSdk.adShowing = false;

    AdLogger.logAdWithValue("admopshowfail", adError.toString());
    AdLogger.logAd("admopshowfail_" + OpenAdManager.getInstance().placement);

    OpenAdManager.getInstance().scheduleReload();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    AdSdk.adShowing = true;

    AdLogger.logAd("admopshowsuc");
    AdLogger.logAd("admopshowsuc_" + OpenAdManager.getInstance().placement);
  }

  @Override
  public void onAdClicked() {
    manager.recordAdClick();

    AdLogger.logAd("admopclick");
    AdLogger.logAd("admopclick_" + OpenAdManager.getInstance().placement);
  }
}
