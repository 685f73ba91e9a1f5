/*
 * Shows the launcher layout with an overlay holding three actions: wl_txt opens this app's Play
 * Store page, wl_cl closes the screen, and wl_acc stores FrVal = 1 in all_info_data, hides the
 * overlay and opens StartActivity. A LauncherNavTask is also posted to the main looper to run 8000
 * ms after onCreate, and the back key is ignored.
 */
package com.brilerio.vpapps.speedvppro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.vpapps.speedproxy.R;

import app.proxy.ui.LauncherNavTask;

public class LauncherActivity extends AppCompatActivity {

    public static final int defaultState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // The empty listener still makes walbg clickable, so taps on the overlay are consumed
        // instead of reaching views beneath it.
        findViewById(R.id.walbg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        findViewById(R.id.wl_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // If the Play Store app is missing, startActivity throws, and the error is
                    // caught and printed.
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        findViewById(R.id.wl_cl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                } catch (Throwable e) {
                    // Ignore.
                }
            }
        });
        findViewById(R.id.wl_acc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SharedPreferences my_data = getSharedPreferences("all_info_data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = my_data.edit();
                    // commit writes FrVal synchronously, so the value is stored before
                    // StartActivity starts.
                    editor.putInt("FrVal", 1);
                    editor.commit();

                    findViewById(R.id.walbg).setVisibility(View.GONE);

                    StartActivity.firstResume = true;
                    Intent intent = new Intent(LauncherActivity.this, StartActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Throwable e) {
                    // Ignored.
                }
            }
        });
        // Posted on every creation, whatever the buttons do; the task receives this activity and
        // runs after 8000 ms, that is 8 s.
        new Handler(Looper.getMainLooper()).postDelayed(new LauncherNavTask(this), 8000);
    }

    @Override
    public void onBackPressed() {
    }

}
