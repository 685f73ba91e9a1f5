package ads.nativecache;

/**
 * Event callbacks for a displayed app-open ad.
 */
public class OpenAdCallback extends d.d.b.c.a.l {

  public final AdsHelper manager;

  public OpenAdCallback(AdsHelper manager) {
    this.manager = manager;
  }

  @Override
  public void b() {
    // adsEnabled becomes false after close or show failure, and true only after a successful show.
    AdSdk.adsEnabled = false;

    AdLogger.logAd("admopclose");
    AdLogger.logAd("admopclose_" + OpenAdManager.getInstance().placement);

    // The reload starts one second later, and any waiting showAd callback is released now.
    OpenAdManager.getInstance().scheduleReload();
  }

  @Override
  public void c(d.d.b.c.a.a adError) {
    AdSdk.adsEnabled = false;

    AdLogger.logAdWithValue("admopshowfail", adError.toString());
    AdLogger.logAd("admopshowfail_" + OpenAdManager.getInstance().placement);

    OpenAdManager.getInstance().scheduleReload();
  }

  @Override
  public void d() {
    AdSdk.adsEnabled = true;

    AdLogger.logAd("admopshowsuc");
    AdLogger.logAd("admopshowsuc_" + OpenAdManager.getInstance().placement);
  }

  @Override
  public void a() {
    // Counts toward the click cap checked by canShowAd.
    manager.recordAdClick();

    AdLogger.logAd("admopclick");
    AdLogger.logAd("admopclick_" + OpenAdManager.getInstance().placement);
  }
}
