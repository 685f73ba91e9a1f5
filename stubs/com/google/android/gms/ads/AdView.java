// Stand-in for the mobile ads SDK's banner view: a plain solid bar of the ad size's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdListener listener;
    public String unitId;
    public AdSize size;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(size.height * density)));
    }

    public void loadAd(AdRequest request) {
        // Throws if no listener was set, unlike the SDK, which loads without one.
        request.answer(unitId, listener::onAdLoaded, listener::onAdFailedToLoad);
    }
}
