// Stand-in for WorkManager's worker that runs a delegate worker while its constraints hold.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    /** The result that asks for the work to be retried later. */
    public static final Object RETRY = new Object();

    public final Object r = new Object();
    /** Set once the constraints stopped being met. */
    public boolean s;
    /** This worker's result. */
    public final SettableFuture t = new SettableFuture();

    /** Ends the work with RETRY. */
    public void b() {
        t.complete(RETRY);
    }
}
