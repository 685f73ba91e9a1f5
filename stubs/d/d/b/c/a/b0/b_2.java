// Stand-in for the mobile ads SDK's interstitial load callback: b loaded, a failed.
package d.d.b.c.a.b0;

import d.d.b.c.a.m;

public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(m loadAdError) {
    }
}
