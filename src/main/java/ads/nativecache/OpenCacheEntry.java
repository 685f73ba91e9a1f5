package ads.nativecache;

/**
 * Loaded app-open ad. showAd discards it four hours after timestamp.
 */
public class OpenCacheEntry {
  public int priority = 0;
  public d.d.b.c.a.v.a openAd = null;
  public long timestamp = 0L;
}
