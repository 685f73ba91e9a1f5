// Stand-in for the mobile ads SDK's start-up task on its second executor.
package d.d.b.c.a.a0.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class q2 extends p2 {
    public q2(t2 manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
