package ads.nativecache;

import android.app.Activity;

/**
 * Logs the show events only if ad.e returns without throwing; any throw is logged as sdk_err_15.
 */
public class InterstitialShowTask implements Runnable {

  public final d.d.b.c.a.b0.a ad;
  public final Activity activity;

  public InterstitialShowTask(AdsHelper manager, d.d.b.c.a.b0.a ad, Activity activity) {
    this.ad = ad;
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      ad.e(activity);

      AdLogger.logAd("admintshow");
      AdLogger.logAd("admintshow_" + InterstitialAdCache.getInstance().placement);
    } catch (Throwable e) {
      AdLogger.logError("sdk_err_15", e.toString());
    }
  }
}
