// Stand-in for the VPN core's traffic listeners: a adds, d removes, b hands them byte counts.
package f.a.a;

import java.util.concurrent.CopyOnWriteArrayList;

public class w {
    public static final CopyOnWriteArrayList<a> listeners = new CopyOnWriteArrayList<>();

    public static void a(a listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void d(a listener) {
        listeners.remove(listener);
    }

    /** Called by the tunnel with the down and up rates and the two totals. */
    public static void b(long down, long up, long downTotal, long upTotal) {
        for (a listener : listeners) {
            listener.F(down, up, downTotal, upTotal);
        }
    }

    public interface a {
        void F(long down, long up, long downTotal, long upTotal);
    }
}
