// Stand-in for the install-referrer client's state listener: a(response code) once connected.
package d.a.a.a;

public interface b {
    void a(int responseCode);
}
