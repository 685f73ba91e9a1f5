// Stand-in for the mobile ads SDK's logger.
package d.d.b.c.g.a;

import android.util.Log;

public class yf0 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
