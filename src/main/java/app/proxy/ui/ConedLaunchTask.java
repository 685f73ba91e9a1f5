/*
 * Opens ConedActivity from a StartActivity, then asks AdSdk to show an interstitial under the
 * placement "homevpsu". When AdSdk reports none ready, ConedActivity.resumePending is cleared
 * before that call. Any error from these steps is swallowed.
 */
package app.proxy.ui;

import android.content.Intent;

import com.brilerio.vpapps.speedvppro.ConedActivity;
import com.brilerio.vpapps.speedvppro.StartActivity;

import ads.nativecache.AdSdk;


// Task:打开Coned页面
public class ConedLaunchTask implements Runnable {
    public final StartActivity activity;

    @Override
    public void run() {
        try {
            activity.startActivity(new Intent(activity, ConedActivity.class));
            if(!AdSdk.hasInterstitialReady()){
                ConedActivity.resumePending =false;
            }
            AdSdk.showInterstitial(activity, "homevpsu");
        } catch (Throwable e) {}

    }

    public ConedLaunchTask(StartActivity a) {
        this.activity = a;
    }
}
