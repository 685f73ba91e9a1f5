package ads.nativecache;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Logs the show events only if ad.show returns without throwing; any throw is logged as sdk_err_15.
 */
public class InterstitialShowTask implements Runnable {

  public final InterstitialAd ad;
  public final Activity activity;

  public InterstitialShowTask(AdsHelper manager, InterstitialAd ad, Activity activity) {
    this.ad = ad;
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      ad.show(activity);

      AdLogger.logAd("admintshow");
      AdLogger.logAd("admintshow_" + InterstitialAdCache.getInstance().placement);
    } catch (Throwable e) {
      AdLogger.logError("sdk_err_15", e.toString());
    }
  }
}
