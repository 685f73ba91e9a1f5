/*
 * Cached banner with its sort priority and load time in epoch ms.
 */
package ads.nativecache;

import com.google.android.gms.ads.AdView;

public class BannerCacheEntry {
    public int priority = 0;
    public AdView banner = null;
    public long timestamp = 0L;
  }
