// Stand-in for the mobile ads SDK's AdSize, in dp.
package d.d.b.c.a;

public class g_2 {
    public static final g_2 a_4 = new g_2(320, 50);
    public static final g_2 i = new g_2(320, 50);

    public final int width;
    public final int height;
    public boolean n;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
