/*
 * Process-wide store of installed apps, created lazily by getInstance and filled by
 * InstalledAppsLoader. The loader reads context, so context must be set before the loader runs.
 */
package app.proxy.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;

public class InstalledAppCache {

    static public InstalledAppCache instance = null;
    public ArrayList<AppEntry> apps = new ArrayList<>();
    public Context context = null;

    /**
     * Synchronized so that racing first calls still create a single instance.
     */
    synchronized static public InstalledAppCache getInstance()
    {
        if (instance == null) {
            instance = new InstalledAppCache();
        }
        return instance;
    }
    public class AppEntry {
        public AppEntry(ApplicationInfo appInfo, PackageInfo packageInfo) {
            this.appInfo = appInfo;
            this.packageInfo = packageInfo;
        }
        public ApplicationInfo  appInfo;
        public PackageInfo      packageInfo;
    }

}
