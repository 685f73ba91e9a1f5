// Stand-in for the mobile ads SDK's initialization status.
package d.d.b.c.a.z;

public class b_2 {
}
