// Stand-in for the VPN core's Application base.
package f.a.a;

import android.app.Application;

public class h extends Application {
}
