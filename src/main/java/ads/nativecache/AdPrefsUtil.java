/*
 * Reads and writes the ad SDK's day marker and click count through the static prefs field, which
 * must be set before any method here runs. checkDailyActive is the negation of checkSdkDay, so the
 * first call of either one can store the day.
 */
package ads.nativecache;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The ad SDK's stored state in "un_info_data_sdk": its first day and the click count.
 */
public class AdPrefsUtil {

  /**
   * Every method here dereferences this without a null check, so it must be assigned first.
   */
  public static SharedPreferences prefs = null;

  /** True on the day the ad SDK first ran; that day is stored on the first call. */
  public static boolean checkSdkDay() {
    // Formatting in Locale.US keeps the digits ASCII, so a stored day and today compare as plain
    // strings.
    String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    String sdkDay = prefs.getString("SdkDay", "");
    if (sdkDay.length() == 0) {
      prefs.edit().putString("SdkDay", today).apply();
      return true;
    }
    // Only the exact stored day matches, so any other day, later or earlier after a clock change,
    // gives false.
    return sdkDay.equals(today);
  }

  /** The count that AdsHelper.recordAdClick stores. */
  public static int getClickCount(Context context) {
    return prefs.getInt("AdClickNum", 0);
  }

  /** True when the user is back on a later day than the ad SDK's first. */
  public static boolean checkDailyActive(Context context) {
    return !checkSdkDay();
  }
}
