/*
 * Lets the user pick a one-to-five star rating and, on confirmation, opens this app's store page
 * only when the rating is four or more, then goes back to StartActivity. Star taps call setRating,
 * which keeps the chosen value in the rating field and redraws the five star images to match. The
 * confirm button calls rateOnMarket, which reads that same field. Every exit goes through
 * returnToStart, which sets StartActivity.firstResume, launches StartActivity and finishes this
 * screen.
 */
package com.brilerio.vpapps.speedvppro;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.vpapps.speedproxy.R;

public class RateActivity extends AppCompatActivity {
    /**
     * Zero means no star has been chosen yet. It is below the threshold of four checked in
     * rateOnMarket, so confirming without tapping a star skips the store page.
     */
    public static final int INITIAL_RATING = 0;
    public int rating;

    public RateActivity() {
        rating = INITIAL_RATING;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rate);
        // Each handler below wraps its call in a catch for Throwable and discards it, so a failure
        // leaves the user on this screen with no message.
        findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    returnToStart();
                } catch (Throwable th) {
                }
            }
        });
        // The five star views share setRating and differ only in the number passed, which is how
        // many stars to fill.
        findViewById(R.id.star_1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    setRating(RateActivity.this,1);
                } catch (Throwable th) {
                }
            }
        });
        findViewById(R.id.star_2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    setRating(RateActivity.this,2);
                } catch (Throwable th) {
                }
            }
        });
        findViewById(R.id.star_3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    setRating(RateActivity.this,3);
                } catch (Throwable th) {
                }
            }
        });
        findViewById(R.id.star_4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    setRating(RateActivity.this,4);
                } catch (Throwable th) {
                }
            }
        });
        findViewById(R.id.star_5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    setRating(RateActivity.this,5);
                } catch (Throwable th) {
                }
            }
        });
        // Confirm reads the current rating; rateOnMarket decides from it whether the store page
        // opens.
        findViewById(R.id.rate_sure).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    rateOnMarket(RateActivity.this);
                } catch (Throwable th) {
                }
            }
        });
    }

    /**
     * The shared flag is set before the launch so StartActivity already sees it when it starts.
     * The finish call then removes this screen, so going back from StartActivity does not return
     * here.
     */
    public final void returnToStart() {
        StartActivity.firstResume = true;
        startActivity(new Intent(RateActivity.this, StartActivity.class));
        finish();
    }

    /**
     * Static helper that takes the activity explicitly. A repeated tap on the star already chosen
     * returns at once and skips the redraw. For 1 to 5, star views up to i get wd_rate_s1 and the
     * rest get wd_rate_s0. For example, i = 3 sets star_1 to star_3 to wd_rate_s1 and star_4 and
     * star_5 to wd_rate_s0.
     */
    public static void setRating(RateActivity rateActivity,int i) {
        if (i != rateActivity.rating) {
            rateActivity.rating = i;
            // Every branch assigns star_5's view and drawable to these two locals, so the single
            // setImageDrawable call after the chain covers it.
            ImageView imageView;
            Drawable drawable;
            if (i == 1) {
                ((ImageView) rateActivity.findViewById(R.id.star_1)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_2)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s0));
                ((ImageView) rateActivity.findViewById(R.id.star_3)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s0));
                ((ImageView) rateActivity.findViewById(R.id.star_4)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s0));
                imageView = rateActivity.findViewById(R.id.star_5);
                drawable = rateActivity.getDrawable(R.drawable.wd_rate_s0);
            } else if (i == 2) {
                ((ImageView) rateActivity.findViewById(R.id.star_1)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_2)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_3)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s0));
                ((ImageView) rateActivity.findViewById(R.id.star_4)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s0));
                imageView = rateActivity.findViewById(R.id.star_5);
                drawable = rateActivity.getDrawable(R.drawable.wd_rate_s0);
            } else if (i == 3) {
                ((ImageView) rateActivity.findViewById(R.id.star_1)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_2)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_3)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_4)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s0));
                imageView = rateActivity.findViewById(R.id.star_5);
                drawable = rateActivity.getDrawable(R.drawable.wd_rate_s0);
            } else if (i == 4) {
                ((ImageView) rateActivity.findViewById(R.id.star_1)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_2)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_3)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_4)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                imageView = rateActivity.findViewById(R.id.star_5);
                drawable = rateActivity.getDrawable(R.drawable.wd_rate_s0);
            } else if (i == 5) {
                ((ImageView) rateActivity.findViewById(R.id.star_1)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_2)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_3)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                ((ImageView) rateActivity.findViewById(R.id.star_4)).setImageDrawable(rateActivity.getDrawable(R.drawable.wd_rate_s1));
                imageView = rateActivity.findViewById(R.id.star_5);
                drawable = rateActivity.getDrawable(R.drawable.wd_rate_s1);
            } else {
                // Any value outside 1 to 5 draws nothing, although the rating field was already
                // overwritten above.
                return;
            }
            imageView.setImageDrawable(drawable);
        }
    }

    public static void rateOnMarket(RateActivity rateActivity) {
        // Example: a rating of 4 or 5 opens the store page, while 0 to 3 goes straight to
        // returnToStart.
        if (rateActivity.rating >= 4) {
            try {
                // The market URI uses this app's own package id, and setPackage limits the intent
                // to the store app's package. If that app is absent, startActivity throws and the
                // catch only prints the trace.
                Uri parse = Uri.parse("market://details?id=" + rateActivity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                intent.setPackage("com.android.vending");
                rateActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on every path through this method, whether or not the store page opened.
        rateActivity.returnToStart();
    }
}
