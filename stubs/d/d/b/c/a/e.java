// Stand-in for the mobile ads SDK's native ad loader: hands a new native ad to its listener.
package d.d.b.c.a;

import android.content.Context;

public class e {
    public final String unitId;
    public final d.d.b.c.a.d0.c_2.c_3 loadedListener;
    public final c_2 adListener;

    public e(Context context, String unitId, d.d.b.c.a.d0.c_2.c_3 loadedListener, c_2 adListener) {
        this.unitId = unitId;
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void a(f_2 request) {
        request.answer(unitId, () -> loadedListener.a(new d.d.b.c.a.d0.c_2()), adListener::c);
    }
}
