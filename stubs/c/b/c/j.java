// Stand-in for the AppCompat activity base of every screen: a plain framework Activity.
package c.b.c;

public class j extends android.app.Activity {
}
