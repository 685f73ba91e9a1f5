// Stand-in for the quick adapter's row click listener.
package d.b.a.a.a.b;

public interface a {
    void a(d.b.a.a.a.a adapter, android.view.View view, int position);
}
