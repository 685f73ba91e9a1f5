// Stand-in for the mobile ads SDK's background start-up task.
package d.d.b.c.a.a0.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Runs the manager's start-up completion, answering only listeners already waiting.
 */
public class p2 implements Runnable {
    public final t2 manager;
    public final Context context;

    public p2(t2 manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
