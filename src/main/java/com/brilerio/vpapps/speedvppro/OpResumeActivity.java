/*
 * Hosts an open ad: onCreate logs showopresume and has OpenAdManager show the ad with
 * finishCallback, and the callback finishes the screen once it gets a message whose what is 1. The
 * back key is ignored while it is open.
 */
package com.brilerio.vpapps.speedvppro;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.vpapps.speedproxy.R;

import ads.nativecache.AdLogger;
import ads.nativecache.AdSdk;
import ads.nativecache.DeferredShowTask;
import ads.nativecache.OpenAdManager;

public class OpResumeActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
    }

    @Override
     public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opresume);
        AdLogger.logApp("showopresume");
        // Called directly on the main thread; otherwise a DeferredShowTask with the same arguments
        // is posted to the main looper.
        if (AdSdk.isMainThread()) {
            OpenAdManager.getInstance().showAd(this, "opresume", finishCallback);
        } else {
            new Handler(Looper.getMainLooper()).post(new DeferredShowTask(this, "opresume", finishCallback));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AdSdk.initActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdSdk.start(this);
    }

    public Handler.Callback finishCallback = new Handler.Callback() {
        @Override 
        public boolean handleMessage(Message message) {
            try {
                if (message.what == 1) {
                    finish();
                }
            } catch (Throwable e) {}
            // Returns false for every message, and a Throwable from finish is swallowed.
            return false;
        }
    };

}
