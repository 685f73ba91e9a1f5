// Stand-in for the store's install-referrer client: startConnection answers OK on the main looper,
// getInstallReferrer gives the referrer held in the static field; endConnection has nothing to end.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClientImpl {
    /** The store's referrer for an install with no campaign; a test may set another. */
    public static String installReferrer = "utm_source=google-play&utm_medium=organic";

    public static class InstallReferrerResponse {
        public static final int OK = 0;
    }

    public InstallReferrerClientImpl(Context context) {
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        // No store service is bound here; the library connects first and may answer with other
        // codes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
            }
        });
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails(installReferrer);
    }

    public void endConnection() {
    }
}
