// Stand-in for the mobile ads SDK's start-up task on its second executor.
package d.d.b.c.a.a0.a;

import android.content.Context;

import d.d.b.c.a.z.c_2;

public class q2 extends p2 {
    public q2(t2 manager, Context context, c_2 listener) {
        super(manager, context, listener);
    }
}
