// Stand-in for the AppCompat activity base of every screen: a plain framework Activity.
package androidx.appcompat.app;

/**
 * A plain Activity here; AppCompat's extends FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {
}
