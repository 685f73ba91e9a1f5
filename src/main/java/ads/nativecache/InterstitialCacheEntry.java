package ads.nativecache;

/**
 * Loaded interstitial with its placement priority and load time in epoch milliseconds.
 */
public class InterstitialCacheEntry {
    public int priority = 0;
    public d.d.b.c.a.b0.a ad = null;
    public long timestamp = 0L;
  }
