// Stand-in for the mobile ads SDK's AdRequest: answers a load on the main looper, loaded for a
// unit id of the form ca-app-pub-<digits>/<digits>, else failed with an invalid-id error.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public void answer(String unitId, Runnable loaded, Consumer<LoadAdError> failed) {
        // Only the id's form decides; SDK loads can also fail, such as with no fill.
        final boolean valid = unitId != null && unitId.matches("ca-app-pub-\\d+/\\d+");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    loaded.run();
                } else {
                    failed.accept(new LoadAdError(1, "Invalid ad unit id: " + unitId));
                }
            }
        });
    }

    public static class Builder {
    }
}
