/*
 * Shows the connected screen: on each resume it sets a flag image and a country name from
 * StartActivity.nodeCountry, and F receives the down and up rates and writes them into two text
 * views on the UI thread. w.a(this) runs in onResume and w.d(this) in onPause, bracketing the
 * visible period. The back button and the system back key both go to StartActivity through
 * goToStart, while con_serbtn opens NewNodeActivity. On creation a SueVal preference is seeded to
 * 0 once, and a banner is placed in the adbg container.
 */
package com.brilerio.vpapps.speedvppro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.vpapps.speedproxy.R;

import ads.nativecache.AdSdk;

import f.a.a.w;

public class ConedActivity extends AppCompatActivity implements w.a{

    /**
     * Static, so shared by every instance; within this class it is only ever cleared, in
     * goToStart.
     */
    public static boolean resumePending;

    @Override
     public void onCreate(Bundle savedInstanceState) {

         super.onCreate(savedInstanceState);

         setContentView(R.layout.activity_coned);

         findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Any Throwable from leaving the screen is swallowed, so the click cannot crash
                 // the app.
                 try {
                     goToStart();
                 } catch (Throwable e) {
                     // Ignored.
                 }
             }
         });

         findViewById(R.id.con_serbtn).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 try {
                     // firstResume is set before NewNodeActivity opens and this screen finishes.
                     StartActivity.firstResume = true;
                     Intent intent = new Intent(ConedActivity.this, NewNodeActivity.class);
                     startActivity(intent);
                     finish();
                 } catch (Throwable e) {
                     // Ignored.
                 }
             }
         });

         // getInt returns the -1 default only when the key is absent, so 0 is written on the first
         // creation and later launches leave the stored value alone; commit writes synchronously
         // before onCreate goes on.
         int SueVal = getSharedPreferences("app_my_data", Context.MODE_PRIVATE).getInt("SueVal", -1);
         if (SueVal == -1) {
             // The same file is fetched again for editing; a missing key is the only case that
             // writes.
             SharedPreferences my_data = getSharedPreferences("app_my_data", Context.MODE_PRIVATE);
             SharedPreferences.Editor editor = my_data.edit();
             editor.putInt("SueVal", 0);
             editor.commit();
         }
         FrameLayout adContainer = findViewById(R.id.adbg);
         // The banner goes into the adbg container under the name "main", the same name
         // NewNodeActivity uses.
         AdSdk.showBanner("main", this, adContainer);
     }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with w.a(this) in onResume.
        w.d(this);
    }


    @Override
    public void onResume() {

        super.onResume();

        // Guarded so that a Throwable from w.a cannot stop the flag and name updates below.
        try{
            w.a(this);
        } catch (Throwable e) {
            // Ignored.
        }

        // Each matched code picks the drawable resource of the same name.
        ImageView cyimg = findViewById(R.id.coned_cyimg);
        // nodeCountry must not be null, since equals is called on it; a code with no branch, such
        // as "xx", falls back to the us flag.
        String nodeCountry = StartActivity.nodeCountry;
        if (nodeCountry.equals("us")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.us));
        } else if (nodeCountry.equals("br")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.br));
        } else if (nodeCountry.equals("ca")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.ca));
        } else if (nodeCountry.equals("ch")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.ch));
        } else if (nodeCountry.equals("cz")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.cz));
        } else if (nodeCountry.equals("de")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.de));
        } else if (nodeCountry.equals("dk")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.dk));
        } else if (nodeCountry.equals("es")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.es));
        } else if (nodeCountry.equals("fr")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.fr));
        } else if (nodeCountry.equals("hk")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.hk));
        } else if (nodeCountry.equals("in")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.in));
        } else if (nodeCountry.equals("it")){
            cyimg.setImageDrawable(getDrawable(R.drawable.it));
        } else if (nodeCountry.equals("jp")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.jp));
        } else if (nodeCountry.equals("kr")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.kr));
        } else if (nodeCountry.equals("lt")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.lt));
        } else if (nodeCountry.equals("nl")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.nl));
        } else if (nodeCountry.equals("no")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.no));
        } else if (nodeCountry.equals("pl")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.pl));
        } else if (nodeCountry.equals("pt")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.pt));
        } else if (nodeCountry.equals("ru")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.ru));
        } else if (nodeCountry.equals("au")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.au));
        } else if (nodeCountry.equals("sg")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.sg));
        } else if (nodeCountry.equals("uk")) {
            cyimg.setImageDrawable(getDrawable(R.drawable.uk));
        } else {
            cyimg.setImageDrawable(getDrawable(R.drawable.us));
        }

        TextView cytxt = findViewById(R.id.coned_cytxt);
        String nodeCountry2 = StartActivity.nodeCountry;
        // This initial text stays for any code with no branch below, which includes "cz", "lt",
        // "no", "pl" and "ru".
        String country = "United State";
        if (nodeCountry2.equals("us")) {
            country = "United State";
        } else if (nodeCountry2.equals("br")) {
            country = "Brazil";
        } else if (nodeCountry2.equals("ca")) {
            country = "Canada";
        } else if (nodeCountry2.equals("ch")) {
            country = "Switzerland";
        } else if (nodeCountry2.equals("de")) {
            country = "Germany";
        } else if (nodeCountry2.equals("dk")) {
            country = "Denmark";
        } else if (nodeCountry2.equals("es")) {
            country = "Spain";
        } else if (nodeCountry2.equals("fr")) {
            country = "France";
        } else if (nodeCountry2.equals("hk")) {
            country = "Hongkong";
        } else if (nodeCountry2.equals("in")) {
            country = "India";
        } else if (nodeCountry2.equals("it")){
            country = "Italy";
        } else if (nodeCountry2.equals("jp")) {
            country = "Japan";
        } else if (nodeCountry2.equals("kr")) {
            country = "South Korea";
        } else if (nodeCountry2.equals("nl")) {
            country = "Netherlands";
        } else if (nodeCountry2.equals("pt")) {
            country = "Portugal";
        } else if (nodeCountry2.equals("au")) {
            country = "Australia";
        } else if (nodeCountry2.equals("sg")) {
            country = "Singapore";
        } else if (nodeCountry2.equals("uk")) {
            country = "United Kingdom";
        }
        cytxt.setText(country);

    }

    @Override
    public void F(final long down, final long up, long l, long l2) {
        // Views may only be changed on the UI thread, so the update is posted with runOnUiThread,
        // which runs it at once when already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (down < 1000) {
                    TextView downspeed = findViewById(R.id.con_down_txt);
                    downspeed.setText("0 "+ "Kbps");
                } else if (down >= 1000 && down <= 1000000) {
                    TextView downspeed = findViewById(R.id.con_down_txt);
                    downspeed.setText(down/1000 + " "+ "Kbps");
                } else {
                    TextView downspeed = findViewById(R.id.con_down_txt);
                    downspeed.setText(down/1000000 + " "+ "Mbps");
                }
                if (up < 1000) {
                    TextView upspeed = findViewById(R.id.con_up_txt);
                    upspeed.setText("0 "+ "Kbps");
                } else if (up >= 1000 && up <= 1000000) {
                    TextView upspeed = findViewById(R.id.con_up_txt);
                    upspeed.setText(up/1000 + " "+ "Kbps");
                } else {
                    TextView upspeed = findViewById(R.id.con_up_txt);
                    upspeed.setText(up/1000000 + " "+ "Mbps");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        goToStart();
    }

    /**
     * Sets firstResume before starting StartActivity, clears resumePending and finishes, so this
     * screen is not kept on the back stack.
     */
    public final void goToStart() {
        StartActivity.firstResume = true;
        Intent intent = new Intent(ConedActivity.this, StartActivity.class);
        startActivity(intent);
        // Checking first only skips a redundant write; afterwards resumePending is false in both
        // cases.
        if (resumePending) {
            resumePending = false;
        }

        finish();
    }

}
