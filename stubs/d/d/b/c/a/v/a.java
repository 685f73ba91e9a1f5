// Stand-in for the mobile ads SDK's app-open ad: b loads, c sets the callback, d shows.
package d.d.b.c.a.v;

import android.app.Activity;
import android.content.Context;

import d.d.b.c.a.f_2;
import d.d.b.c.a.l;
import d.d.b.c.a.m;

public class a {
    public l callback;

    public static void b(Context context, String unitId, f_2 request, int orientation, a_2 loadCallback) {
        request.answer(unitId, () -> loadCallback.b(new a()), loadCallback::a);
    }

    public void c(l callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        callback.show();
    }

    public static abstract class a_2 {
        public void b(Object ad) {
        }

        public void a(m loadAdError) {
        }
    }
}
