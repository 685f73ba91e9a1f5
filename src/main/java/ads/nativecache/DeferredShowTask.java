/*
 * A Runnable that carries an activity, a placement and a callback to OpenAdManager.showAd. This
 * lets the show be posted to a Handler and run later on that Handler's thread.
 */
package ads.nativecache;

import android.app.Activity;
import android.os.Handler;

/**
 * Shows the app-open ad from the main thread when OpResumeActivity was created elsewhere.
 */
public class DeferredShowTask implements Runnable {

  public final Activity activity;
  public final String placement;
  public final Handler.Callback callback;

  public DeferredShowTask(Activity activity, String placement, Handler.Callback callback) {
    this.activity = activity;
    this.placement = placement;
    this.callback = callback;
  }

  @Override
  public void run() {
    OpenAdManager.getInstance().showAd(activity, placement, callback);
  }
}
