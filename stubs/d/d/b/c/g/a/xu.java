// Stand-in for the mobile ads SDK's flag registry: c loads it, a reads a flag.
package d.d.b.c.g.a;

import android.content.Context;

public class xu {
    public static final hw Y7 = new hw();

    public static void c(Context context) {
    }

    public Object a(hw flag) {
        return flag.e();
    }
}
