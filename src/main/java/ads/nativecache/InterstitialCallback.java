/*
 * Reacts to an interstitial's full-screen events by logging them with InterstitialAdCache's
 * placement and feeding that cache. Dismissal and show failure both run onClosed at once and reset
 * one second later, so the cache can refill after each shown or failed ad. A click also raises the
 * shared click count through AdsHelper.recordAdClick, before it is logged.
 */
package ads.nativecache;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {

  public final AdsHelper manager;

  public InterstitialCallback(AdsHelper manager) {
    this.manager = manager;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    AdLogger.logAd("admintclose");
    AdLogger.logAd("admintclose_" + InterstitialAdCache.getInstance().placement);

    InterstitialAdCache.getInstance().onClosed();
    long retryDelay = 1000;
    Handler mHandler = new Handler(Looper.getMainLooper());
    // Posted to the main looper so reset runs on the UI thread; a throwable there is logged as
    // sdk_err_10 and does not propagate.
    mHandler.postDelayed(new Runnable() {
      public void run() {
        try {
          InterstitialAdCache.getInstance().reset();
        } catch (Throwable e) {
          AdLogger.logError("sdk_err_10", e.toString());
        }
      }
    }, retryDelay);
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    AdLogger.logAdWithValue("admintshowfail", adError.toString());
    AdLogger.logAd("admintshowfail_" + InterstitialAdCache.getInstance().placement);

    InterstitialAdCache.getInstance().onClosed();
    long retryDelay = 1000;
    Handler mHandler = new Handler(Looper.getMainLooper());
    mHandler.postDelayed(new Runnable() {
      public void run() {
        try {
          InterstitialAdCache.getInstance().reset();
        } catch (Throwable e) {
          AdLogger.logError("sdk_err_11", e.toString());
        }
      }
    }, retryDelay);
  }

  @Override
  public void onAdShowedFullScreenContent() {
    AdLogger.logAd("admintshowsuc");
    AdLogger.logAd("admintshowsuc_" + InterstitialAdCache.getInstance().placement);
  }

  @Override
  public void onAdClicked() {
    manager.recordAdClick();

    AdLogger.logAd("admintclick");
    AdLogger.logAd("admintclick_" + InterstitialAdCache.getInstance().placement);
  }
}
