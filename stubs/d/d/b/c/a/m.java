// Stand-in for the mobile ads SDK's LoadAdError.
package d.d.b.c.a;

public class m extends a {
    public m(int code, String message) {
        super(code, message);
    }
}
