/*
 * Runnable that restarts NativeAdCache loading, logging any throwable as sdk_err_17 instead of
 * letting it escape.
 */
package ads.nativecache;

public class NativeRetryTask implements Runnable {
    public NativeRetryTask(AdsHelper manager) {
    }

    @Override
    public void run() {
      try {
        NativeAdCache.getInstance().restartLoad();
      } catch (Throwable e) {
        AdLogger.logError("sdk_err_17", e.toString());
      }
    }
  }
