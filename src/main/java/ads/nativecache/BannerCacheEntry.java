package ads.nativecache;

/**
 * Loaded banner with its placement priority and load time in epoch milliseconds.
 */
public class BannerCacheEntry {
    public int priority = 0;
    public d.d.b.c.a.i banner = null;
    public long timestamp = 0L;
  }
