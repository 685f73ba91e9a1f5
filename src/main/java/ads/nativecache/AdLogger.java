/*
 * Every public call here ends in logFirebase, which sends one analytics event under the given
 * name. The helpers differ only in whether they attach a "value" string, and all of them do
 * nothing until the static analytics field is set.
 */
package ads.nativecache;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends each log call as one analytics event; nothing is sent while analytics is null.
 */
public class AdLogger {

  public static FirebaseAnalytics analytics = null;

  public static void logApp(String event) {
    logFirebase(event, new Bundle());
  }

  public static void logAd(String event) {
    logFirebase(event, new Bundle());
  }

  public static void logEvent(String event) {
    logFirebase(event, new Bundle());
  }

  /** An empty value is left out of the event. */
  public static void logAdWithValue(String event, String value) {
    Bundle bundle = new Bundle();
    // value must be non-null, since length() is read without a check.
    if (value.length() > 0) {
      bundle.putString("value", value);
    }
    logFirebase(event, bundle);
  }

  public static void logError(String event, String value) {
    logAdWithValue(event, value);
  }

  public static void logFirebase(String event, Bundle bundle) {
    if (analytics != null) {
      analytics.logEvent(event, bundle);
    }
  }
}
