package ads.nativecache;

/**
 * Logs native ad events tagged with the last placement. A load failure hands over to
 * NativeAdCache.onLoadFailed.
 */
public class NativeAdListener extends d.d.b.c.a.c_2 {

  public final AdsHelper manager;

  public NativeAdListener(AdsHelper manager) {
    this.manager = manager;
  }

  @Override
  public void b() {

    AdLogger.logAd("admnaclose");
    AdLogger.logAd("admnaclose_" + NativeAdCache.getInstance().lastPlacement);
  }

  @Override
  public void c(d.d.b.c.a.m loadAdError) {
    AdLogger.logAdWithValue("admnaloadfail", loadAdError.toString());
    NativeAdCache.getInstance().onLoadFailed();
  }

  @Override
  public void d() {
    AdLogger.logAd("admnaimpress");
    AdLogger.logAd("admnaimpress_" + NativeAdCache.getInstance().lastPlacement);
  }

  @Override
  public void f() {
    AdLogger.logAd("admnaopen");
    AdLogger.logAd("admnaopen_" + NativeAdCache.getInstance().lastPlacement);
  }

  /**
   * Of these events, only the click counts toward the cap in canShowAd.
   */
  @Override
  public void R() {

    AdLogger.logAd("admnaclick");
    AdLogger.logAd("admnaclick_" + NativeAdCache.getInstance().lastPlacement);

    manager.recordAdClick();
  }
}
