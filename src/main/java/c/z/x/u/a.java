package c.z.x.u;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runs while holding the lock on l.r, so the check of l.s and the branch it picks happen as one
 * step.
 */
public class a implements Runnable {
    public final ConstraintTrackingWorker l;
    public final d.d.c.a.a.a k;

    public a(ConstraintTrackingWorker worker, d.d.c.a.a.a future) {
        this.l = worker;
        this.k = future;
    }

    @Override 
    public void run() {
        synchronized (l.r) {
            if (l.s) {
                l.b();
            } else {
                l.t.m(this.k);
            }
        }
    }
}
