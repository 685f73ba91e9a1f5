/*
 * Cached native ad with its sort priority and load time in epoch ms.
 */
package ads.nativecache;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCacheEntry {
  public int priority = 0;
  public NativeAd nativeAd = null;
  public long timestamp = 0L;
}
