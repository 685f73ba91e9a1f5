// Stand-in for the mobile ads SDK's mediation adapter creator.
package d.d.b.c.g.a;

public class x50 {
}
