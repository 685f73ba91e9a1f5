// Stand-in for the mobile ads SDK's start-up listener handed to its remote service.
package d.d.b.c.a.a0.a;

public class s2 {
    public final t2 manager;

    public s2(t2 manager) {
        this.manager = manager;
    }
}
