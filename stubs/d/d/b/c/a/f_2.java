// Stand-in for the mobile ads SDK's AdRequest: answers a load on the main looper, loaded for a
// unit id of the form ca-app-pub-<digits>/<digits>, else failed with an invalid-id error.
package d.d.b.c.a;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class f_2 {
    public f_2(a builder) {
    }

    public void answer(String unitId, Runnable loaded, Consumer<m> failed) {
        final boolean valid = unitId != null && unitId.matches("ca-app-pub-\\d+/\\d+");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    loaded.run();
                } else {
                    failed.accept(new m(1, "Invalid ad unit id: " + unitId));
                }
            }
        });
    }

    public static class a {
    }
}
