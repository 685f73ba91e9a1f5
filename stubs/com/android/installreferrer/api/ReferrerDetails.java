// Stand-in for the install-referrer details: getInstallReferrer gives the referrer string.
package com.android.installreferrer.api;

/**
 * Referrer only; the library also gives timestamps.
 */
public class ReferrerDetails {
    public final String referrer;

    public ReferrerDetails(String referrer) {
        this.referrer = referrer;
    }

    public String getInstallReferrer() {
        return referrer;
    }
}
