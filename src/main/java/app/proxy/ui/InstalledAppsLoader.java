/*
 * Rebuilds the shared app cache. The list is cleared, then each installed package without the
 * system flag is added as an entry that pairs its ApplicationInfo with its PackageInfo.
 */
package app.proxy.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class InstalledAppsLoader implements Runnable {
    public final InstalledAppCache cache;

    public InstalledAppsLoader(InstalledAppCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        cache.apps.clear();

        // cache.context must already be set; a null context throws here, after the list has been
        // cleared.
        PackageManager pm = cache.context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for (PackageInfo pi : packages) {
            ApplicationInfo ai = pi.applicationInfo;
            if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) { // Filter system apps
                // A package whose lookup fails, for example one removed mid-scan, is skipped
                // silently.
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(ai.packageName, 0);
                    PackageInfo packageInfo = pm.getPackageInfo(pi.applicationInfo.packageName, 0);
                    cache.apps.add(cache.new AppEntry(appInfo, packageInfo));
                } catch (Throwable e) {
                }
            }
        }
    }
}
