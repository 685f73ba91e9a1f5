/*
 * Keeps a country code in a process-wide singleton. load fills it from telephony data or the
 * default locale, and readers such as AdSdk.getCountry2 see an empty string until load has run.
 */
package ads.nativecache;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The device's country: the SIM's, else the network's, else the locale's.
 */
public class DeviceInfo {

  public static DeviceInfo instance;
  public String country = "";

  public static synchronized DeviceInfo getInstance() {
    if (instance == null) {
      instance = new DeviceInfo();
    }
    return instance;
  }

  public void load() {
    // AdSdk.appContext must be set before load runs. A missing telephony service only skips the
    // SIM and network steps.
    TelephonyManager telephonyManager = (TelephonyManager) AdSdk.appContext.getSystemService(Context.TELEPHONY_SERVICE);
    String code = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
    // An empty SIM code, as when no SIM is present, falls through to the network's code.
    if (TextUtils.isEmpty(code) && telephonyManager != null) {
      code = telephonyManager.getNetworkCountryIso();
    }
    if (TextUtils.isEmpty(code)) {
      code = Locale.getDefault().getCountry();
    }
    country = code;
  }
}
