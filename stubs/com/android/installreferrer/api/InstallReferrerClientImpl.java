// Stand-in for the store's install-referrer client: startConnection connects and answers OK on the
// main looper, getInstallReferrer gives the referrer held in the static field, endConnection ends
// the connection.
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

    public boolean connected;

    public InstallReferrerClientImpl(Context context) {
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        connected = true;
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
        connected = false;
    }
}
