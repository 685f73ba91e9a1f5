// Stand-in for the mobile ads SDK's initialization status.
package com.google.android.gms.ads.initialization;

/**
 * Carries no adapter statuses, unlike the SDK's.
 */
public class InitializationStatus {
}
