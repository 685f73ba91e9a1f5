// Stand-in for the mobile ads SDK's remote flags; with no remote configuration each reads false.
package d.d.b.c.g.a;

public class hw {
    public static final hw a = new hw();
    public static final hw b = new hw();

    public Object e() {
        return Boolean.FALSE;
    }
}
