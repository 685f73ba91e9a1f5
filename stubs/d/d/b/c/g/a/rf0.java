// Stand-in for the mobile ads SDK's main-thread handler.
package d.d.b.c.g.a;

import android.os.Handler;
import android.os.Looper;

public class rf0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
