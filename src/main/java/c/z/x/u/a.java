package c.z.x.u;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs while holding the worker's lock, so the check of mAreConstraintsUnmet and the branch it
 * picks happen as one step.
 */
public class a implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<Object> innerFuture;

    public a(ConstraintTrackingWorker worker, ListenableFuture<Object> innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override 
    public void run() {
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(this.innerFuture);
            }
        }
    }
}
