/*
 * Cached interstitial with its sort priority and load time in epoch ms.
 */
package ads.nativecache;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialCacheEntry {
    public int priority = 0;
    public InterstitialAd ad = null;
    public long timestamp = 0L;
  }
