/*
 * App info, selected flag and bound switch image for one list row.
 */
package app.proxy.ui;

import android.content.pm.ApplicationInfo;
import android.widget.ImageView;

public class AppItem {
    public ApplicationInfo appInfo;
    public boolean selected =false;
    public ImageView checkView = null;
}
