/*
 * Decides where the launcher goes next from the stored int "FrVal". With 0 it reveals the walbg
 * view and stays; with any other value it opens StartActivity and closes itself.
 */
package app.proxy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.brilerio.vpapps.speedproxy.R;
import com.brilerio.vpapps.speedvppro.LauncherActivity;
import com.brilerio.vpapps.speedvppro.StartActivity;

import ads.nativecache.AdSdk;


public class LauncherNavTask implements Runnable {
    public final LauncherActivity activity;

    @Override
    public void run() {
        SharedPreferences sharedata = activity.getSharedPreferences("all_info_data", Context.MODE_PRIVATE);
        // A missing key reads as 0, so a first run takes the first branch.
        int value = sharedata.getInt("FrVal", 0);
        if (value == 0) {
            activity.findViewById(R.id.walbg).setVisibility(View.VISIBLE);
        } else {
            Intent i;
            if (AdSdk.isOrganic) {
                // firstResume is set before the start call, so it is already true when
                // StartActivity runs.
                StartActivity.firstResume = true;
                i = new Intent(activity, StartActivity.class);
            } else {
                StartActivity.firstResume = true;
                i = new Intent(activity, StartActivity.class);
            }
            activity.startActivity(i);
            // Finishing removes the launcher from the back stack.
            activity.finish();
        }
    }

    public LauncherNavTask(LauncherActivity a) {
        this.activity = a;
    }
}
