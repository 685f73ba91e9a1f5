/*
 * Menu screen. Three buttons open RateActivity, SelectActivity or AboutActivity and finish this
 * screen each time. menu_t4 and menu_t5 both open this app's store page and leave this screen
 * open. Back, by button or key, sets StartActivity.firstResume and returns to StartActivity. A
 * banner is requested from AdSdk for the adbg view under the tag "sys".
 */
package com.brilerio.vpapps.speedvppro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.vpapps.speedproxy.R;

import ads.nativecache.AdSdk;

public class SysActivity extends AppCompatActivity {

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sys);
        findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    StartActivity.firstResume = true;
                    Intent intent = new Intent(SysActivity.this, StartActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Throwable th) {
                }
            }
        });
        // Finishing here takes this menu off the back stack, so the screen opened next does not
        // return to it.
        findViewById(R.id.menu_t1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(SysActivity.this, RateActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Throwable th) {
                }
            }
        });
        findViewById(R.id.menu_t2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(SysActivity.this, SelectActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Throwable th) {
                }
            }
        });
        findViewById(R.id.menu_t3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(SysActivity.this, AboutActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Throwable th) {
                }
            }
        });

        // menu_t4 and menu_t5 run the same action. Neither one finishes, so leaving the store page
        // comes back to this menu.
        findViewById(R.id.menu_t4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    SysActivity.openMarket(SysActivity.this);
                } catch (Throwable th) {
                }
            }

    });
        findViewById(R.id.menu_t5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    SysActivity.openMarket(SysActivity.this);
                } catch (Throwable th) {
                }
            }
        });
        AdSdk.showBanner("sys", this, findViewById(R.id.adbg));
    }

    /**
     * Unlike RateActivity.rateOnMarket, this has no rating check and does not leave the screen. If
     * the store app is absent, startActivity throws and only the trace is printed.
     */
    public static void openMarket(SysActivity sysActivity) {
        try {
            Uri parse = Uri.parse("market://details?id=" + sysActivity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
            intent.setPackage("com.android.vending");
            sysActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same steps as the back button handler, so both exits reach StartActivity with the flag set.
     */
    public void onBackPressed() {
        StartActivity.firstResume = true;
        Intent intent = new Intent(SysActivity.this, StartActivity.class);
        startActivity(intent);
        finish();
    }
}
