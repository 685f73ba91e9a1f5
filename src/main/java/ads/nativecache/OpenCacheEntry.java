/*
 * Loaded app-open ad with its sort priority and load time in epoch ms.
 */
package ads.nativecache;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class OpenCacheEntry {
  public int priority = 0;
  public AppOpenAd openAd = null;
  public long timestamp = 0L;
}
