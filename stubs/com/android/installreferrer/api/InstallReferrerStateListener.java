// Stand-in for the install-referrer client's state listener: onInstallReferrerSetupFinished(response code) once connected.
package com.android.installreferrer.api;

/**
 * Lacks the library's onInstallReferrerServiceDisconnected().
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);
}
