// Stand-in for the store's install-referrer client: c connects and answers OK on the main looper,
// b gives the referrer held in the static field, a ends the connection.
package d.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a {
    /** The store's referrer for an install with no campaign; a test may set another. */
    public static String installReferrer = "utm_source=google-play&utm_medium=organic";
    public static final int OK = 0;

    public boolean connected;

    public a(Context context) {
    }

    public void c(final b listener) {
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(OK);
            }
        });
    }

    public e b() {
        return new e(installReferrer);
    }

    public void a() {
        connected = false;
    }
}
