/*
 * Robolectric tests that click through the app's screens and check three things: which screen each
 * click started, what it wrote to preferences and which statics it changed. open builds an
 * activity through resume. next takes the next started intent off an activity and reduces it to a
 * short name. image reads which resource an ImageView's drawable came from. TestApp resets the
 * shared statics for every test, so a test may set StartActivity fields before it opens a screen.
 */
package com.brilerio.vpapps.speedvppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.vpapps.speedproxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import ads.nativecache.AdSdk;
import ads.nativecache.InterstitialAdCache;
import app.proxy.ui.InstalledAppCache;
import f.a.a.Tunnel;
import f.a.a.w;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ScreensTest {

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The screen that activity started last, or null. */
    static String next(Activity activity) {
        // Each call removes the intent it returns from the activity's record, so calling again
        // gives a different started intent, as the rate test needs for its two.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // An explicit intent gives the class name after its last dot, so
        // com.brilerio.vpapps.speedvppro.StartActivity becomes StartActivity; an implicit one
        // gives its data, such as the market URI.
        return intent.getComponent() != null ? intent.getComponent().getClassName().replaceAll(".*\\.", "") : intent.getDataString();
    }

    static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void welcomeAsksFirstRunForConsentAndAcceptOpensStart() {
        LauncherActivity launcher = open(LauncherActivity.class);
        assertEquals(View.GONE, launcher.findViewById(R.id.walbg).getVisibility());
        // The welcome view walbg stays hidden until the main looper has run 8 seconds ahead, and
        // with FrVal still at its default 0 nothing is started.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.walbg).getVisibility());
        assertNull(next(launcher));

        launcher.findViewById(R.id.wl_acc).performClick();
        assertEquals(1, launcher.getSharedPreferences("all_info_data", 0).getInt("FrVal", 0));
        assertEquals("StartActivity", next(launcher));
        assertTrue(StartActivity.firstResume);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void welcomeMovesReturningUserOn() {
        LauncherActivity launcher = open(LauncherActivity.class);
        // commit() stores FrVal before the looper is idled, so whatever runs during those 8
        // seconds already reads 1.
        launcher.getSharedPreferences("all_info_data", 0).edit().putInt("FrVal", 1).commit();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals("StartActivity", next(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void connectStartsTunnelWithChosenNodeAndAppsThenOpensConnected() {
        StartActivity.nodeCountry = "jp";
        StartActivity start = open(StartActivity.class);
        // ListVal holds package names joined by '-', and Tunnel.apps is later expected to list
        // them in this same order.
        start.getSharedPreferences("app_my_data", 0).edit().putString("ListVal", "com.example.mail-com.example.maps").commit();
        // A non-null prepare result means VPN permission is not granted yet, so the click must
        // launch that intent first instead of bringing the tunnel up.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.SETTINGS"));

        start.findViewById(R.id.con_btn).performClick();
        assertTrue(MainApp.skipAds);
        assertFalse(Tunnel.isUp());
        assertEquals("android.net.vpn.SETTINGS", shadowOf(start).getNextStartedActivity().getAction());

        // receiveResult answers the earlier permission intent with RESULT_OK, delivered to the
        // activity as the result of that request.
        shadowOf(start).receiveResult(new Intent("android.net.vpn.SETTINGS"), Activity.RESULT_OK, null);
        assertFalse(MainApp.skipAds);
        assertEquals("jp", Tunnel.node);
        assertEquals(Arrays.asList(TestApp.APPS), Tunnel.apps);
        // The main looper must be idled before ConedActivity shows up as started.
        ShadowLooper.idleMainLooper();
        assertEquals("ConedActivity", next(start));

        StartActivity.firstResume = true;
        StartActivity back = open(StartActivity.class);
        assertFalse(StartActivity.firstResume);
        assertEquals("Connected", ((TextView) back.findViewById(R.id.con_btn)).getText().toString());
    }

    @Test
    public void connectedShowsNodeFlagNameAndSpeeds() {
        StartActivity.nodeCountry = "jp";
        ConedActivity coned = open(ConedActivity.class);
        // Compares the resource the flag drawable was created from, so node jp must use
        // R.drawable.jp.
        assertEquals(R.drawable.jp, image(coned, R.id.coned_cyimg));
        assertEquals("Japan", ((TextView) coned.findViewById(R.id.coned_cytxt)).getText().toString());

        w.b(2500, 2500000, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("2 Kbps", ((TextView) coned.findViewById(R.id.con_down_txt)).getText().toString());
        assertEquals("2 Mbps", ((TextView) coned.findViewById(R.id.con_up_txt)).getText().toString());
    }

    @Test
    @Config(application = TestApp.Store.class)
    public void nodeTapSelectsOneNodeAndBackShowsNodebkInterstitial() {
        open(StartActivity.class);
        ShadowLooper.idleMainLooper();
        assertTrue(AdSdk.hasInterstitialReady());
        NewNodeActivity nodes = open(NewNodeActivity.class);
        RecyclerView list = nodes.findViewById(R.id.nodelist);
        // Row i is getChildAt(i) because this RecyclerView creates and adds one row for every
        // item, in item order; eight nodes give eight children.
        assertEquals(8, list.getChildCount());
        list.getChildAt(2).performClick();

        // Row 2 is Germany, whose code de becomes the chosen node.
        assertEquals("de", StartActivity.nodeCountry);
        for (int i = 0; i < 8; i++) {
            View row = list.getChildAt(i);
            assertEquals(i == 2 ? "On" : "Off", ((TextView) row.findViewById(R.id.node_slttxt)).getText().toString());
            assertEquals(i == 2, nodes.nodes.get(i).selected);
        }
        assertEquals("Germany", ((TextView) list.getChildAt(2).findViewById(R.id.node_name)).getText().toString());

        // Back must show the ready interstitial under the nodebk placement, using it up, and still
        // return to StartActivity.
        nodes.onBackPressed();
        assertEquals("StartActivity", next(nodes));
        assertTrue(nodes.isFinishing());
        assertEquals("nodebk", InterstitialAdCache.getInstance().placement);
        assertFalse(AdSdk.hasInterstitialReady());
        assertTrue(AdSdk.adShowing);
    }

    @Test
    public void appTapTogglesAppAndListValIsSavedAndReadBack() throws InterruptedException {
        InstalledAppCache cache = InstalledAppCache.getInstance();
        // The app cache may still be filling when the test starts; this waits at most 200 × 10 ms,
        // about 2 seconds, for both test apps to be listed before the screen reads it.
        for (int i = 0; i < 200 && cache.apps.size() < TestApp.APPS.length; i++) {
            Thread.sleep(10);
        }
        SelectActivity select = open(SelectActivity.class);
        RecyclerView list = select.findViewById(R.id.proxylist);
        // Rows are found by package name, since the order of select.items is not fixed by this
        // test.
        int mail = -1;
        int maps = -1;
        for (int i = 0; i < select.items.size(); i++) {
            String name = select.items.get(i).appInfo.packageName;
            mail = name.equals(TestApp.APPS[0]) ? i : mail;
            maps = name.equals(TestApp.APPS[1]) ? i : maps;
        }
        list.getChildAt(maps).performClick();
        list.getChildAt(mail).performClick();
        // Tapping maps then mail adds each to ListVal in tap order; only the end is checked,
        // because other packages may come first.
        assertTrue(select.getSharedPreferences("app_my_data", 0).getString("ListVal", null).endsWith("com.example.maps-com.example.mail"));
        assertEquals(R.drawable.szapp_kg1, shadowOf(((ImageView) list.getChildAt(mail).findViewById(R.id.pro_slt)).getDrawable()).getCreatedFromResId());

        list.getChildAt(maps).performClick();
        assertTrue(select.getSharedPreferences("app_my_data", 0).getString("ListVal", null).endsWith("-com.example.mail"));
        assertFalse(select.items.get(maps).selected);

        SelectActivity again = open(SelectActivity.class);
        assertTrue(again.items.get(mail).selected);
        assertFalse(again.items.get(maps).selected);
    }

    @Test
    public void menuEntriesOpenTheirScreensOrTheStore() {
        // entries and expected are paired by index; menu_t4 opens the store, which next reports as
        // its market URI.
        int[] entries = {R.id.menu_t1, R.id.menu_t2, R.id.menu_t3, R.id.menu_t4, R.id.backbtn};
        String[] expected = {"RateActivity", "SelectActivity", "AboutActivity", "market://details?id=com.brilerio.vpapps.speedproxy", "StartActivity"};
        for (int i = 0; i < entries.length; i++) {
            SysActivity sys = open(SysActivity.class);
            sys.findViewById(entries[i]).performClick();
            assertEquals(expected[i], next(sys));
        }
    }

    @Test
    public void rateFillsStarsAndOnlyFourOrFiveOpenTheStore() {
        RateActivity rate = open(RateActivity.class);
        rate.findViewById(R.id.star_4).performClick();
        assertEquals(R.drawable.wd_rate_s1, image(rate, R.id.star_4));
        assertEquals(R.drawable.wd_rate_s0, image(rate, R.id.star_5));
        // Four stars are enough for rate_sure to start both StartActivity and the store page, and
        // next is called twice to take both intents.
        rate.findViewById(R.id.rate_sure).performClick();
        assertEquals("StartActivity", next(rate));
        assertEquals("market://details?id=com.brilerio.vpapps.speedproxy", next(rate));

        RateActivity low = open(RateActivity.class);
        low.findViewById(R.id.star_3).performClick();
        assertEquals(R.drawable.wd_rate_s1, image(low, R.id.star_3));
        assertEquals(R.drawable.wd_rate_s0, image(low, R.id.star_4));
        low.findViewById(R.id.rate_sure).performClick();
        assertEquals("StartActivity", next(low));
        assertTrue(low.isFinishing());
    }

    @Test
    public void aboutBackReturnsToStart() {
        AboutActivity about = open(AboutActivity.class);
        about.findViewById(R.id.backbtn).performClick();
        assertEquals("StartActivity", next(about));
        assertTrue(StartActivity.firstResume);
    }
}
