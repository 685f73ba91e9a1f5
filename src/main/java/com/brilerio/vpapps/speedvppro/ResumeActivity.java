/*
 * Shows a resume screen and posts a ResumeBackgroundTask on the main looper to run two seconds
 * after creation. Its one button returns to StartActivity and calls AdSdk.showInterstitial with
 * the tag "resumebk". The system back key is ignored. AdSdk.start runs on each resume and
 * AdSdk.initActivity on each pause.
 */
package com.brilerio.vpapps.speedvppro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.vpapps.speedproxy.R;

import ads.nativecache.AdLogger;
import ads.nativecache.AdSdk;

import app.proxy.ui.ResumeBackgroundTask;

public class ResumeActivity extends AppCompatActivity {

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_resume);
        new Handler(Looper.getMainLooper()).postDelayed(new ResumeBackgroundTask(this), 2000);
        // Setting an empty listener makes lh_bk clickable, so taps on it are consumed here and do
        // nothing.
        findViewById(R.id.lh_bk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        findViewById(R.id.bk_ac_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    findViewById(R.id.lh_bk).setVisibility(View.GONE);
                    StartActivity.firstResume = true;
                    Intent intent = new Intent(ResumeActivity.this, StartActivity.class);
                    startActivity(intent);
                    // Called after startActivity but before finish, while this activity is still
                    // alive to pass in.
                    AdSdk.showInterstitial(ResumeActivity.this, "resumebk");
                    finish();
                } catch (Throwable th) {
                }
            }
        });
        AdLogger.logApp("act_resume");
    }

    public ResumeActivity() {
    }

    /**
     * Empty override: the system back key does nothing, so bk_ac_btn is the only way out.
     */
    @Override
    public void onBackPressed() {
    }

    
    public void onResume() {
        super.onResume();
        AdSdk.start(this);
    }

    
    public void onPause() {
        super.onPause();
        AdSdk.initActivity(this);
    }
}
