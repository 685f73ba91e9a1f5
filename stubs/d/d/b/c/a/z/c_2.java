// Stand-in for the mobile ads SDK's initialization-complete listener.
package d.d.b.c.a.z;

public interface c_2 {
    void a(b_2 initializationStatus);
}
