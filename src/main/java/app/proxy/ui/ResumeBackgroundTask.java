/*
 * Makes the lh_bk view of a ResumeActivity visible; because it touches views, it must run on the
 * UI thread.
 */
package app.proxy.ui;

import android.view.View;

import com.brilerio.vpapps.speedproxy.R;
import com.brilerio.vpapps.speedvppro.ResumeActivity;

public class ResumeBackgroundTask implements Runnable {
    public final ResumeActivity activity;

    @Override
    public void run() {
        activity.findViewById(R.id.lh_bk).setVisibility(View.VISIBLE);
    }

    public ResumeBackgroundTask(ResumeActivity a) {
        this.activity = a;
    }
}
