/*
 * Robolectric tests for the ad layer as the app wires it, where TestApp.Store stands for a Play
 * Store install and TestApp for any other. Tests drive StartActivity through setup, pause and
 * resume, and flush posted tasks with ShadowLooper. They check results through the caches' public
 * fields, the started-activity queue, and the count of "Analytics" log lines from logged. Tests
 * read and change the shared singletons and static flags directly.
 */
package com.brilerio.vpapps.speedvppro;

import static com.brilerio.vpapps.speedvppro.ScreensTest.next;
import static com.brilerio.vpapps.speedvppro.ScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.brilerio.vpapps.speedproxy.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import ads.nativecache.AdPrefsUtil;
import ads.nativecache.AdSdk;
import ads.nativecache.AdUnitCache;
import ads.nativecache.AdsHelper;
import ads.nativecache.BannerAdCache;
import ads.nativecache.DeviceInfo;
import ads.nativecache.InterstitialAdCache;
import ads.nativecache.InterstitialCallback;
import ads.nativecache.NativeAdCache;
import ads.nativecache.OpenAdManager;
import ads.nativecache.OpenCacheEntry;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.Store.class)
public class AdsTest {

    /**
     * A unit id used to register one unit of every type in the fail-over test.
     */
    static final String UNIT = "ca-app-pub-0000000000000000/0000000009";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The main screen comes up, then the app leaves the foreground and comes back. */
    static void leaveAndComeBack(ActivityController<StartActivity> screen) {
        // Pause then stop sends the app to the background; restart then resume brings
        // StartActivity back, which is the path that can open a resume ad.
        screen.pause().stop();
        screen.restart().resume();
    }

    static String startedByApp() {
        android.content.Intent intent = shadowOf(app()).getNextStartedActivity();
        // Returns only the simple class name, such as "OpResumeActivity", or null when nothing was
        // started.
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /**
     * Under the store application, each type has a unit registered at startup. Once the referrer
     * answer is delivered, the default referrer counts as organic and is stored with code 0.
     */
    @Test
    public void storeInstallRegistersUnitsReadsReferrerAndStartsSdk() {
        assertEquals("ca-app-pub-0000000000000000/0000000003", InterstitialAdCache.getInstance().unitIds.get(0).unitId);
        assertEquals("ca-app-pub-0000000000000000/0000000002", NativeAdCache.getInstance().unitIds.get(0).unitId);
        assertEquals("ca-app-pub-0000000000000000/0000000004", BannerAdCache.getInstance().unitIds.get(0).unitId);
        assertEquals("ca-app-pub-0000000000000000/0000000001", OpenAdManager.getInstance().backupAds.get(0).unitId);
        assertTrue(d.d.b.c.a.a0.a.t2.b().e);

        // The referrer listener runs only when the main looper is drained, so the unit checks
        // above happen before any referrer result.
        ShadowLooper.idleMainLooper();
        assertTrue(AdSdk.isOrganic);
        assertTrue(AdPrefsUtil.prefs.getBoolean("Installorg", false));
        assertEquals(0, AdPrefsUtil.prefs.getInt("Reffer", -1));
    }

    /**
     * Under the plain TestApp, no type has a unit and canShowAd is false.
     */
    @Test
    @Config(application = TestApp.class)
    public void otherInstallRegistersNoUnitAndStartsNoSdk() {
        for (AdUnitCache cache : AdSdk.caches()) {
            assertTrue(cache.unitIds.isEmpty());
        }
        assertTrue(OpenAdManager.getInstance().backupAds.isEmpty());
        assertFalse(d.d.b.c.a.a0.a.t2.b().e);
        assertFalse(AdsHelper.getInstance().canShowAd());
    }

    /**
     * A campaign referrer makes the install non-organic. One app-open ad is ready after startup,
     * but only returning from the background opens OpResumeActivity, which logs the close with
     * placement opresume and finishes itself.
     */
    @Test
    public void appOpenAdShowsWhenAppComesBackAndItsScreenFinishesWhenClosed() {
        InstallReferrerClientImpl.installReferrer = "utm_source=campaign";
        ActivityController<StartActivity> screen = Robolectric.buildActivity(StartActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertFalse(AdSdk.isOrganic);
        assertEquals(1, OpenAdManager.getInstance().readyAds.size());
        assertNull(startedByApp());

        leaveAndComeBack(screen);
        assertEquals("OpResumeActivity", startedByApp());
        OpResumeActivity resume = open(OpResumeActivity.class);
        // The trailing space limits the match to this exact event name, not to longer names that
        // start with it.
        assertEquals(1, logged("admopclose_opresume "));
        assertTrue(resume.isFinishing());
        assertFalse(AdSdk.adShowing);
    }

    /**
     * An organic install never gets a resume screen, and skipAds blocks it even for a non-organic
     * one.
     */
    @Test
    public void noResumeAdForOrganicInstallOrWhileSkipAds() {
        ActivityController<StartActivity> screen = Robolectric.buildActivity(StartActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(AdSdk.isOrganic);
        leaveAndComeBack(screen);
        assertNull(startedByApp());

        // Switching to non-organic means the second round tests skipAds alone.
        AdSdk.isOrganic = false;
        MainApp.skipAds = true;
        leaveAndComeBack(screen);
        assertNull(startedByApp());
    }

    /**
     * With no app-open ad ready, coming back opens ResumeActivity instead of OpResumeActivity.
     */
    @Test
    public void resumeScreenWhenOnlyAnInterstitialIsReady() {
        InstallReferrerClientImpl.installReferrer = "utm_source=campaign";
        ActivityController<StartActivity> screen = Robolectric.buildActivity(StartActivity.class).setup();
        ShadowLooper.idleMainLooper();
        OpenAdManager.getInstance().readyAds.clear();
        leaveAndComeBack(screen);
        assertEquals("ResumeActivity", startedByApp());
    }

    /**
     * ResumeActivity keeps its back panel hidden for two seconds. Its back button returns to
     * StartActivity and shows the interstitial with placement resumebk.
     */
    @Test
    public void resumeScreenShowsBackAfterTwoSecondsAndItsButtonShowsResumebk() {
        open(StartActivity.class);
        ShadowLooper.idleMainLooper();
        ResumeActivity resume = open(ResumeActivity.class);
        assertEquals(View.GONE, resume.findViewById(R.id.lh_bk).getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, resume.findViewById(R.id.lh_bk).getVisibility());

        resume.findViewById(R.id.bk_ac_btn).performClick();
        assertEquals("StartActivity", next(resume));
        assertEquals("resumebk", InterstitialAdCache.getInstance().placement);
        // adShowing is already true before the posted show task runs; draining the looper lets the
        // ad close, which clears it.
        assertTrue(AdSdk.adShowing);
        ShadowLooper.idleMainLooper();
        assertFalse(AdSdk.adShowing);
    }

    @Test
    public void cachesKeepPriorityOrderAndFailOverToTheNextUnit() {
        for (int type = 0; type < 4; type++) {
            AdSdk.cacheAd(1, type, UNIT);
            AdSdk.cacheAd(0, type, "not-a-unit");
        }
        AdUnitCache interstitials = InterstitialAdCache.getInstance();
        // Index 0 holds the startup unit, removed below. Priority 0 sorts the bad unit before
        // UNIT, so after the removal every type tries the bad unit first.
        assertEquals("not-a-unit", interstitials.unitIds.get(1).unitId);
        assertEquals(UNIT, interstitials.unitIds.get(2).unitId);
        for (AdUnitCache cache : AdSdk.caches()) {
            cache.unitIds.remove(0);
        }
        OpenAdManager.getInstance().backupAds.remove(0);

        open(StartActivity.class);
        ShadowLooper.idleMainLooper();
        // The bad unit fails first, and the next unit is tried only 100 ms later, so nothing is
        // ready until that delay passes.
        assertFalse(AdSdk.hasInterstitialReady());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // After the delay, the second unit has loaded for every type and each cache holds one ad.
        assertTrue(AdSdk.hasInterstitialReady());
        assertEquals(1, NativeAdCache.getInstance().loadedAds.size());
        assertEquals(1, BannerAdCache.getInstance().loadedBanners.size());
        assertEquals(1, OpenAdManager.getInstance().readyAds.size());
    }

    /**
     * With one bad interstitial unit, the first load fails and rounds then wait 2, 4, 8 and 16
     * seconds. Each wait is checked one second short and then in full, giving 1 to 5 attempts in
     * all.
     */
    @Test
    public void failedRoundsBackOffTwoFourEightSixteenSecondsThenStop() {
        InterstitialAdCache cache = InterstitialAdCache.getInstance();
        cache.unitIds.clear();
        AdSdk.cacheAd(0, 0, "not-a-unit");
        // Drains the startup work before loading by hand.
        ShadowLooper.idleMainLooper();
        cache.loadAd();
        ShadowLooper.idleMainLooper();
        int[] delays = {2, 4, 8, 16};
        for (int i = 0; i < delays.length; i++) {
            ShadowLooper.idleMainLooper(delays[i] - 1, TimeUnit.SECONDS);
            assertEquals(i + 1, logged("admintloadinit "));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(i + 2, logged("admintloadinit "));
        }
        // A further minute brings no fifth round, because retryCount stops at 4.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(5, logged("admintloadinit "));
        assertEquals(4, cache.retryCount);

        // App-open ads on a primary list shorter than the backup list: its end starts a round too.
        OpenAdManager open = OpenAdManager.getInstance();
        // Gives the primary list a single entry while the registration below adds to the backup
        // list.
        open.primaryAds.add(cache.unitIds.get(0));
        AdSdk.cacheAd(0, 3, "not-a-unit");
        open.loadAd("test");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Within a second, the app-open walk passes the end of the primary list and starts its
        // first round.
        assertEquals(1, open.retryCount);
    }

    /** How many times the analytics stand-in logged an event that starts so. */
    static long logged(String event) {
        // Counts messages under the "Analytics" tag that begin with the given text.
        return ShadowLog.getLogsForTag("Analytics").stream().filter(log -> log.msg.startsWith(event)).count();
    }

    /**
     * On a 700 x 400 dp screen the banner is 700 wide, and its height 60 is 15% of the 400 dp
     * height (400 × 0.15 = 60).
     */
    @Test
    @Config(qualifiers = "w700dp-h400dp")
    public void bannerTakesWidthRuleHeightCappedAtFifteenPercentOfScreen() {
        open(StartActivity.class);
        ShadowLooper.idleMainLooper();
        AdSize size = BannerAdCache.getInstance().loadedBanners.get(0).banner.size;
        assertEquals(700, size.width);
        assertEquals(60, size.height);
    }

    /**
     * Clicks on the SDK day are not counted. Once the stored day is an earlier one, two clicks
     * still allow ads and the third reaches a count of 3, which blocks them.
     */
    @Test
    public void clickCapHoldsAfterTheSdkDayOnly() {
        ShadowLooper.idleMainLooper();
        AdsHelper helper = AdsHelper.getInstance();
        // With no stored day, checkSdkDay stores today and answers true, so this click falls on
        // the SDK day.
        AdPrefsUtil.prefs.edit().putString("SdkDay", "").commit();
        new InterstitialCallback(helper).onAdClicked();
        assertEquals(0, AdPrefsUtil.getClickCount(app()));
        assertTrue(helper.canShowAd());

        // An earlier stored day makes checkSdkDay false, so clicks are counted from here on.
        AdPrefsUtil.prefs.edit().putString("SdkDay", "20000101").commit();
        for (int i = 0; i < 2; i++) {
            new InterstitialCallback(helper).onAdClicked();
        }
        assertTrue(helper.canShowAd());
        new InterstitialCallback(helper).onAdClicked();
        assertEquals(3, AdPrefsUtil.getClickCount(app()));
        assertFalse(helper.canShowAd());
    }

    @Test
    public void constraintWorkerRetriesWhenUnmetElseTakesDelegateResult() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture delegate = new SettableFuture();
        worker.mAreConstraintsUnmet = true;
        new c.z.x.u.a(worker, delegate).run();
        assertEquals(ConstraintTrackingWorker.RETRY, worker.mFuture.get());

        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        new c.z.x.u.a(met, delegate).run();
        // The worker's future stays open until the delegate completes, then carries the delegate's
        // value.
        assertFalse(met.mFuture.isDone());
        delegate.complete("success");
        assertEquals("success", met.mFuture.get());
    }

    /**
     * Two ready ads are tried, one exactly four hours old and one a minute younger. Both leave
     * readyAds, only the younger gets a callback attached, and the message.what values passed to
     * the callback add up to 1.
     */
    @Test
    public void appOpenAdExpiresFourHoursAfterLoading() {
        OpenAdManager manager = OpenAdManager.getInstance();
        int[] released = {0};
        for (long age : new long[] {TimeUnit.HOURS.toMillis(4), TimeUnit.HOURS.toMillis(4) - 60000}) {
            OpenCacheEntry entry = new OpenCacheEntry();
            entry.openAd = new AppOpenAd();
            // Backdating the timestamp by age makes the ad look loaded that long ago.
            entry.timestamp = System.currentTimeMillis() - age;
            manager.readyAds.add(entry);
            manager.showAd(null, "opresume", message -> {
                released[0] += message.what;
                return false;
            });
            assertTrue(manager.readyAds.isEmpty());
            assertEquals(age == TimeUnit.HOURS.toMillis(4), entry.openAd.callback == null);
        }
        assertEquals(1, released[0]);
    }

    /**
     * With country "cn", a load leaves requesting false and sends nothing. A stuck requesting flag
     * blocks the first call; the second call gets through and one ad becomes ready.
     */
    @Test
    public void appOpenLoadsMaskChinaAndResetAStuckRequestOnTheSecondCall() {
        ShadowLooper.idleMainLooper();
        OpenAdManager manager = OpenAdManager.getInstance();
        DeviceInfo.getInstance().country = "cn";
        manager.loadAd("test");
        assertFalse(manager.requesting);

        DeviceInfo.getInstance().country = "us";
        manager.requesting = true;
        manager.loadAd("test");
        ShadowLooper.idleMainLooper();
        assertTrue(manager.readyAds.isEmpty());
        manager.loadAd("test");
        ShadowLooper.idleMainLooper();
        assertEquals(1, manager.readyAds.size());
    }

    /**
     * The SIM country wins, then the network's, then the locale's, and getCountry2 upper-cases
     * each one.
     */
    @Test
    public void countryFallsBackFromSimToNetworkToLocale() {
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("de");
        shadowOf(telephony).setNetworkCountryIso("fr");
        DeviceInfo.getInstance().load();
        assertEquals("DE", AdSdk.getCountry2());
        shadowOf(telephony).setSimCountryIso("");
        DeviceInfo.getInstance().load();
        assertEquals("FR", AdSdk.getCountry2());
        shadowOf(telephony).setNetworkCountryIso("");
        DeviceInfo.getInstance().load();
        assertEquals(Locale.getDefault().getCountry().toUpperCase(Locale.US), AdSdk.getCountry2());
    }
}
