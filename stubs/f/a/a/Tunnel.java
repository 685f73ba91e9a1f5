// Stand-in for the VPN core's tunnel, a device-level host: it records the node and the apps it
// was started with and says that it is up. It moves no packets.
package f.a.a;

import android.content.Context;

import java.util.List;

public class Tunnel {
    public static String node;
    public static List<String> apps;
    public static boolean up;

    public static void start(Context context, String node, List<String> apps) {
        Tunnel.node = node;
        Tunnel.apps = apps;
        up = true;
    }

    public static boolean isUp() {
        return up;
    }
}
