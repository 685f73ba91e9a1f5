// Stand-in for the mobile ads SDK's banner view: a plain solid bar of the ad size's height.
package d.d.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class i extends View {
    public c_2 listener;
    public String unitId;
    public g_2 size;

    public i(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(g_2 size) {
        this.size = size;
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(size.height * density)));
    }

    public void a(f_2 request) {
        request.answer(unitId, listener::e, listener::c);
    }
}
