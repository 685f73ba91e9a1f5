// Stand-in for the mobile ads SDK's holder of its flag reader.
package d.d.b.c.a.a0.a;

import d.d.b.c.g.a.xu;

public class u {
    public static final u a = new u();
    public final xu d = new xu();
}
