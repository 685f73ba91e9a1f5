// Stand-in for the mobile ads SDK's AdListener: onAdClosed, onAdFailedToLoad, onAdImpression,
// onAdLoaded, onAdOpened, onAdClicked.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
