// Stand-in for WorkManager's worker that runs a delegate worker while its constraints hold.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    /** The result that asks for the work to be retried later. */
    public static final Object RETRY = new Object();

    public final Object mLock = new Object();
    /** Set once the constraints stopped being met. */
    public boolean mAreConstraintsUnmet;
    /** This worker's result. */
    public final SettableFuture mFuture = new SettableFuture();

    /** Ends the work with RETRY. */
    public void setFutureRetry() {
        // Completes with a plain RETRY object, where the library sets Result.retry().
        mFuture.complete(RETRY);
    }
}
