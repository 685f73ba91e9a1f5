// Stand-in for the mobile ads SDK's background executors.
package d.d.b.c.g.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class nf0 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
    public static final ExecutorService b = Executors.newSingleThreadExecutor();
}
