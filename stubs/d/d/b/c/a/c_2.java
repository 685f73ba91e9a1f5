// Stand-in for the mobile ads SDK's AdListener: b closed, c load failed, d impression, e loaded,
// f opened, R clicked.
package d.d.b.c.a;

public abstract class c_2 {
    public void b() {
    }

    public void c(m loadAdError) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void R() {
    }
}
