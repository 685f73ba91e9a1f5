// Stand-in for the mobile ads SDK's settings manager, which starts the SDK once per process and
// then answers the listeners waiting for its start-up.
package d.d.b.c.a.a0.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import d.d.b.c.g.a.x50;

import java.util.ArrayList;

public class t2 {
    public static t2 instance;

    public final Object b = new Object();
    public final ArrayList<OnInitializationCompleteListener> c = new ArrayList<>();
    public boolean d_4;
    public boolean e;
    public final Object f = new Object();
    public Client g;

    public static synchronized t2 b() {
        if (instance == null) {
            instance = new t2();
        }
        return instance;
    }

    public InitializationStatus a() {
        return new InitializationStatus();
    }

    public void e(Context context) throws RemoteException {
        if (g == null) {
            g = new Client();
        }
    }

    /** Start-up done: every waiting listener is answered once. */
    public void d(Context context) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (b) {
            e = true;
            d_4 = false;
            waiting = new ArrayList<>(c);
            c.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(a());
        }
    }

    /** The SDK's remote service; nothing reads what it is handed. */
    public static class Client {
        public void W2(s2 listener) throws RemoteException {
        }

        public void s1(x50 creator) throws RemoteException {
        }
    }
}
