/*
 * Runnable that resets BannerAdCache, logging any throwable as sdk_err_17 instead of letting it
 * escape.
 */
package ads.nativecache;

public class BannerRetryTask implements Runnable {
    public BannerRetryTask(AdsHelper manager) {
    }

    @Override
    public void run() {
      try {
        BannerAdCache.getInstance().reset();
      } catch (Throwable e) {
        AdLogger.logError("sdk_err_17", e.toString());
      }
    }
  }
