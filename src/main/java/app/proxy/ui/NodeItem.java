/*
 * Server row: country code, selected flag, and views bound to show them.
 */
package app.proxy.ui;

import android.widget.ImageView;
import android.widget.TextView;

public class NodeItem {
    public boolean selected = false;
    public String countryCode;
    public ImageView selectorView = null;
    public TextView  statusView = null;
}
