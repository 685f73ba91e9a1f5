package ads.nativecache;

/**
 * Loaded native ad with its placement priority and load time in epoch milliseconds.
 */
public class NativeCacheEntry {
  public int priority = 0;
  public d.d.b.c.a.d0.c_2 nativeAd = null;
  public long timestamp = 0L;
}
