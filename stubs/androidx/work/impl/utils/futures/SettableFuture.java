// Stand-in for WorkManager's settable future: a listenable future completed by hand or by another future.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class SettableFuture extends CompletableFuture<Object> implements ListenableFuture<Object> {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }

    /** Takes over the outcome of future (value, failure or cancellation) once it completes. */
    public void setFuture(ListenableFuture<Object> future) {
        // Returns nothing here; the library's setFuture returns whether the future was still
        // unset.
        future.addListener(() -> {
            try {
                complete(future.get());
            } catch (CancellationException e) {
                cancel(false);
            } catch (ExecutionException e) {
                completeExceptionally(e.getCause());
            } catch (InterruptedException e) {
                completeExceptionally(e);
            }
        }, Runnable::run);
    }
}
