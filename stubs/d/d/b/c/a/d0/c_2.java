// Stand-in for the mobile ads SDK's native ad, with its loaded listener c_3.
package d.d.b.c.a.d0;

public class c_2 {
    public interface c_3 {
        void a(c_2 nativeAd);
    }
}
