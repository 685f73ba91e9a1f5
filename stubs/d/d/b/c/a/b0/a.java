// Stand-in for the mobile ads SDK's interstitial ad: b loads, c sets the callback, e shows.
package d.d.b.c.a.b0;

import android.app.Activity;
import android.content.Context;

import d.d.b.c.a.f_2;
import d.d.b.c.a.l;

public class a {
    public l callback;

    public static void b(Context context, String unitId, f_2 request, b_2 loadCallback) {
        request.answer(unitId, () -> loadCallback.b(new a()), loadCallback::a);
    }

    public void c(l callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        callback.show();
    }
}
