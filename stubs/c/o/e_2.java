// Stand-in for the lifecycle event holder: only the event the app listens for.
package c.o;

public class e_2 {
    public enum a { ON_START }
}
