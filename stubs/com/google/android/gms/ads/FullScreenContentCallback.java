// Stand-in for the mobile ads SDK's full-screen content callback: onAdClicked,
// onAdDismissedFullScreenContent, onAdFailedToShowFullScreenContent, onAdShowedFullScreenContent.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    /** Reports a show to this callback: shown, then dismissed, on the main looper. */
    public void show() {
        // Here dismissal is reported at once, not when the user closes the ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onAdShowedFullScreenContent();
                onAdDismissedFullScreenContent();
            }
        });
    }
}
