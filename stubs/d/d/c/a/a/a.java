// Stand-in for the listenable future: a Future that runs listeners once it completes.
package d.d.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
