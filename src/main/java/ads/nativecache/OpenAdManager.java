/*
 * Loads app-open ads one request at a time and shows the ready one on request. loadAd picks a unit
 * from primaryAds while it is non-empty and AdPrefsUtil.checkDailyActive is false, else from
 * backupAds, walking nextIndex. OpenLoadCallback stores each result in readyAds, and onLoadFailed
 * steps to the next unit or backs off on the main looper. showAd consumes the head of readyAds and
 * hands the caller's Handler.Callback a what = 1 message, directly or through scheduleReload once
 * a shown ad closes.
 */
package ads.nativecache;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class OpenAdManager {

  public static OpenAdManager instance;
  public String placement = "";
  public boolean loading = false;
  /**
   * Sorted by ascending priority through addCache; used whenever primaryAds is empty or
   * checkDailyActive returns true.
   */
  public ArrayList<PlacementEntry> backupAds = new ArrayList<>();
  public ArrayList<PlacementEntry> primaryAds = new ArrayList<>();

  /**
   * Loaded ads ordered by priority; loadAd requests nothing while this is non-empty.
   */
  public ArrayList<OpenCacheEntry> readyAds = new ArrayList<>();

  /**
   * Position in whichever list loadAd uses; wraps to 0 when it runs past the end.
   */
  public int nextIndex = 0;
  public int retryCount = 0;
  public boolean requesting = false;
  public int reloadCount = 0; //锁住的次数，防止一直卡住
  /**
   * Pending showAd callback; set to null after it receives its message, so each showAd fires it at
   * most once.
   */
  public Handler.Callback callback = null;

  public static synchronized OpenAdManager getInstance() {
    if (instance == null) {
      instance = new OpenAdManager();
    }
    return instance;
  }

  /**
   * Inserts before the first entry with a strictly larger priority, so addCache(1,0,a),
   * addCache(0,0,b), addCache(1,0,c) leaves backupAds as b, a, c.
   */
  public void addCache(int priority, int order, String unitId) {
    PlacementEntry placementEntry = new PlacementEntry();
    placementEntry.priority = priority;
    placementEntry.order = order;
    placementEntry.unitId = unitId;
    if (backupAds.size() > 0) {
      for (int i = 0; i < backupAds.size(); i++) {
        if (placementEntry.priority < backupAds.get(i).priority) {
          backupAds.add(i, placementEntry);
          return;
        }
      }
    }
    backupAds.add(placementEntry);
  }

  public void showAd(Activity activity, String placement, Handler.Callback callback) {
    this.placement = placement;
    this.callback = callback;
    if (readyAds.size() > 0) {
      OpenCacheEntry entry = readyAds.get(0);
      // An ad is stale once 4 hours (14,400,000 ms) have passed since it loaded; a stale head
      // clears every ready ad and starts a reload from index 0.
      boolean isOutTime = entry.timestamp >= 0 && entry.openAd != null && new Date().getTime() - entry.timestamp >= 1000 * 60 * 60 * 4;
      if (isOutTime) {
        AdLogger.logError("optimeout", "");
      }
      if (isOutTime) {
        readyAds.clear();
        reload();
        if (this.callback != null) {
          Message message = new Message();
          message.what = 1;
          this.callback.handleMessage(message);
          this.callback = null;
        }
        return;
      } else {
        // Removed before showing, so a failed show does not leave the same ad for the next call.
        readyAds.remove(0);
        if (entry.openAd != null) {
          AdsHelper manager = AdsHelper.getInstance();
          AppOpenAd ad = entry.openAd;
          // When the click cap blocks showing, scheduleReload both queues a reload and releases
          // the callback.
          if (!manager.canShowAd()) {
            getInstance().scheduleReload();
          } else {
            // After a show the callback stays pending until OpenAdCallback reports dismissal or
            // show failure.
            ad.setFullScreenContentCallback(new OpenAdCallback(manager));
            ad.show(activity);
            AdLogger.logAd("admopshow");
            AdLogger.logAd("admopshow_" + getInstance().placement);
          }
          return;
        }
      }
    } else {
      AdLogger.logAd("noopad");
      AdLogger.logAd("noopad_" + placement);
    }
    // Reached when nothing is ready or the head entry held no ad.
    if (this.callback != null) {
      Message message = new Message();
      message.what = 1;
      this.callback.handleMessage(message);
      this.callback = null;
    }
  }

  public final void loadAd(String place) {

    if (AdSdk.getCountry2().contains("CN")) {
      AdLogger.logFirebase("cnmask", new Bundle());
      return;
    }

    if (readyAds.size() > 0) {
      AdLogger.logAd("opcachemax_" + place);
      return;
    }

    // While a request is marked in flight, the first call here (reloadCount 1) returns; the second
    // (reloadCount 2) resets the counter and requests anyway.
    if (requesting) {
      reloadCount++;
      if (reloadCount < 2) {
        AdLogger.logAd("opcacheremask");
        return;
      }
      AdLogger.logAd("opresetcache");
      reloadCount = 0;
    }

    PlacementEntry entry;
    // onLoadFailed repeats this list choice, and the two must agree for nextIndex to refer to the
    // same list.
    if (primaryAds.size() > 0 && !AdPrefsUtil.checkDailyActive(AdSdk.appContext)) {
      if (nextIndex >= primaryAds.size()) {
        if (primaryAds.size() > 0) {
          nextIndex = 0;
          entry = primaryAds.get(0);
        } else {
          entry = null;
        }
      } else {
        entry = primaryAds.get(nextIndex);
      }
    } else {
      if (nextIndex >= backupAds.size()) {
        if (backupAds.size() > 0) {
          nextIndex = 0;
          entry = backupAds.get(0);
        } else {
          entry = null;
        }
      } else {
        entry = backupAds.get(nextIndex);
      }
    }

    // Null only when backupAds is in use and empty, since the primary branch runs only with a
    // non-empty list.
    if (entry == null) {
      AdLogger.logError("opcachenull", "");
    } else {
      requesting = true;
      AdsHelper manager = AdsHelper.getInstance();
      // A blocked request fails synchronously through onLoadFailed, which walks the rest of the
      // list 100 ms apart and then backs off up to 4 rounds.
      if (!manager.canShowAd()) {
        getInstance().onLoadFailed();
      } else {
        String unitId = entry.unitId;
        if (unitId.length() > 0) {
          AdRequest request = new AdRequest(new AdRequest.Builder());
          AppOpenAd.load(AdSdk.appContext, unitId, request, 1, new OpenLoadCallback(manager, entry));
          AdLogger.logAd("admoploadinit");
        }
      }
    }
  }

  /**
   * Tries the next entry after 100 ms. After the last entry of the list in use, the list restarts
   * up to 4 times, with delays of 2, 4, 8 and 16 seconds.
   */
  public void onLoadFailed() {
    requesting = false;
    reloadCount = 0;
    nextIndex++;
    ArrayList<PlacementEntry> ads = primaryAds.size() > 0 && !AdPrefsUtil.checkDailyActive(AdSdk.appContext) ? primaryAds : backupAds;
    // With two units, a failure on index 0 retries index 1 after 100 ms; a failure on index 1
    // makes nextIndex 2, equal to size, and the list restarts after 2 s. A nextIndex already past
    // the end, e.g. after switching to a shorter list, takes the 100 ms branch and loadAd wraps it
    // to 0.
    if (nextIndex == ads.size()) {
      // retryCount is cleared only by a successful load, so after the fourth round nothing more is
      // scheduled until loadAd or reload is called again.
      if (retryCount < 4) {
        retryCount++;
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0D, Math.min(6, retryCount)));
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
          public void run() {
            OpenAdManager.this.reload();
          }
        }, retryDelay);
      }
    } else {
      long retryDelay = 100;
      Handler mHandler = new Handler(Looper.getMainLooper());
      mHandler.postDelayed(new Runnable() {
        public void run() {
          OpenAdManager.this.loadAd("er");
        }
      }, retryDelay);
    }
  }

  /**
   * Releases the pending callback at once while the reload waits one second on the main looper; a
   * throwable in the reload is logged as sdk_err_112, one in the rest as sdk_err_11.
   */
  public void scheduleReload() {
    try {
      long retryDelay = 1000;
      Handler mHandler = new Handler(Looper.getMainLooper());
      mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          try {
            OpenAdManager.this.reload();
          } catch (Throwable e) {
            AdLogger.logError("sdk_err_112", e.toString());
          }
        }
      }, retryDelay);
      if (OpenAdManager.this.callback != null) {
        Message message = new Message();
        message.what = 1;
        OpenAdManager.this.callback.handleMessage(message);
        OpenAdManager.this.callback = null;
      }
    } catch (Throwable e) {
      AdLogger.logError("sdk_err_11", e.toString());
    }
  }

  /**
   * Restarts from the first unit but leaves retryCount alone, so these reloads still count toward
   * the limit of 4 rounds.
   */
  public void reload() {
    nextIndex = 0;
    loadAd("re");
  }
}
