// Stand-in for the lifecycle observer marker interface.
package c.o;

public interface h {
}
