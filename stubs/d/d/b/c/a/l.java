// Stand-in for the mobile ads SDK's full-screen content callback: a clicked, b dismissed,
// c failed to show, d shown.
package d.d.b.c.a;

import android.os.Handler;
import android.os.Looper;

public abstract class l {
    public void a() {
    }

    public void b() {
    }

    public void c(a adError) {
    }

    public void d() {
    }

    /** Reports a show to this callback: shown, then dismissed, on the main looper. */
    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                d();
                b();
            }
        });
    }
}
