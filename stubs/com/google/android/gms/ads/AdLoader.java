// Stand-in for the mobile ads SDK's native ad loader: hands a new native ad to its listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public final String unitId;
    public final NativeAd.OnNativeAdLoadedListener loadedListener;
    public final AdListener adListener;

    /**
     * Built directly here; the SDK builds loaders with AdLoader.Builder.
     */
    public AdLoader(Context context, String unitId, NativeAd.OnNativeAdLoadedListener loadedListener, AdListener adListener) {
        this.unitId = unitId;
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(unitId, () -> loadedListener.onNativeAdLoaded(new NativeAd()), adListener::onAdFailedToLoad);
    }
}
