/*
 * Holds the priority-sorted unit list and drives the load walk for one ad type. loadAd requests
 * the unit at index(), each onLoadFailed moves to the next unit after 100 ms, and running past the
 * end schedules a retry round with a growing delay. Subclasses keep the index and loading flag
 * behind index and setState, decide idleness, and send the real request.
 */
package ads.nativecache;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The unit list, load walk and fail-over that the interstitial, banner and native caches share,
 * done as OpenAdManager does them for app-open ads.
 */
public abstract class AdUnitCache {

  public ArrayList<PlacementEntry> unitIds = new ArrayList<>();
  /**
   * Counts retry rounds; nothing here lowers it, so after four rounds this cache stops retrying.
   */
  public int retryCount = 0;

  /** The index of the unit to load next. */
  public abstract int index();

  public abstract void setState(int index, boolean loading);

  /** True when the cache holds no ad and no load is under way. */
  public abstract boolean idle();

  /** Sends the load request for one unit. */
  public abstract void request(AdsHelper manager, PlacementEntry entry);

  /** What a retry round runs: the index back to the first unit and a new load. */
  public abstract Runnable retryTask(AdsHelper manager);

  /**
   * Inserts before the first entry with a strictly higher priority, as OpenAdManager.addCache.
   */
  public void addCache(int priority, int order, String unitId) {
    PlacementEntry placementEntry = new PlacementEntry();
    placementEntry.priority = priority;
    placementEntry.order = order;
    placementEntry.unitId = unitId;
    for (int i = 0; i < unitIds.size(); i++) {
      // The strict comparison keeps equal priorities in registration order. Adding priorities 1,
      // 0, 1 gives the list 0, 1, 1, with the first 1 ahead of the second.
      if (placementEntry.priority < unitIds.get(i).priority) {
        unitIds.add(i, placementEntry);
        return;
      }
    }
    unitIds.add(placementEntry);
  }

  /**
   * Loads the unit at the index; an index past the end wraps to 0. An empty unit id sends no
   * request.
   */
  public void loadAd() {
    if (unitIds.isEmpty()) {
      AdLogger.logError("cachenull_" + getClass().getSimpleName(), "");
      return;
    }
    // A stored index that has run off the end wraps to unit 0; for example, index 3 on a
    // three-unit list loads unit 0.
    int index = index() < unitIds.size() ? index() : 0;
    setState(index, true);
    AdsHelper manager = AdsHelper.getInstance();
    // When ads are not allowed, the unit is marked loading and then treated as failed, so the walk
    // still advances and ends in retry rounds.
    if (!manager.canShowAd()) {
      onLoadFailed();
    } else if (unitIds.get(index).unitId.length() > 0) {
      request(manager, unitIds.get(index));
    }
  }

  /**
   * Tries the next unit after 100 ms. After the last one, the list restarts up to 4 times, with
   * delays of 2, 4, 8 and 16 seconds.
   */
  public void onLoadFailed() {
    int index = index() + 1;
    setState(index, false);
    Handler mHandler = new Handler(Looper.getMainLooper());
    // Past the last unit, a round starts only while fewer than four have run. The index is left at
    // the list size, and the retry task resets it.
    if (index == unitIds.size()) {
      if (retryCount < 4) {
        retryCount++;
        // The delay is 2^retryCount seconds, taken after the increment, so rounds 1 to 4 wait 2,
        // 4, 8 and 16 seconds.
        mHandler.postDelayed(retryTask(AdsHelper.getInstance()), TimeUnit.SECONDS.toMillis((long) Math.pow(2.0D, retryCount)));
      }
    } else {
      mHandler.postDelayed(new Runnable() {
        public void run() {
          loadAd();
        }
      }, 100);
    }
  }

  /**
   * Restarts from the first unit.
   */
  public void reset() {
    // The loading flag is cleared before loadAd, so the state matches a fresh start at unit 0.
    setState(0, false);
    loadAd();
  }
}
