/*
 * Binds AppItem rows into pro_item layouts with the app's icon, label and an on or off switch
 * image. Callers can also flip that image for one row by its index.
 */
package app.proxy.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilerio.vpapps.speedproxy.R;

import java.util.List;

public class ProxyListAdapter  extends BaseQuickAdapter {
    public List<AppItem> items;

    public ProxyListAdapter(List<AppItem> data) {
        super(R.layout.pro_item, data);
        this.items = data;
    }

    /**
     * Out-of-range indexes are ignored. An item never bound still has a null checkView, so calling
     * this for it throws NullPointerException.
     */
    public void updateSelectionIcon(int index,boolean selected)
    {
        if (index >= 0&& index < items.size()) {
            if (selected) {
                items.get(index).checkView.setImageDrawable(getContext().getDrawable(R.drawable.szapp_kg1));
            } else {
                items.get(index).checkView.setImageDrawable(getContext().getDrawable(R.drawable.szapp_kg0));
            }
        }
    }
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AppItem bean = (AppItem) item;

        // Icon and label are loaded through the package manager on each bind; a failure skips the
        // remaining steps and is caught silently.
        try {
            if (bean.selected) {
                ((ImageView)helper.itemView.findViewById(R.id.pro_slt)).setImageDrawable(getContext().getDrawable(R.drawable.szapp_kg1));
            } else {
                ((ImageView)helper.itemView.findViewById(R.id.pro_slt)).setImageDrawable(getContext().getDrawable(R.drawable.szapp_kg0));
            }
            // Stored so updateSelectionIcon can change the image later without a rebind; rebinding
            // a reused view refreshes it.
            bean.checkView = helper.itemView.findViewById(R.id.pro_slt);
            ((ImageView)helper.itemView.findViewById(R.id.pro_icon)).setImageDrawable(bean.appInfo.loadIcon(getContext().getPackageManager()));
            ((TextView)helper.itemView.findViewById(R.id.pro_name)).setText(bean.appInfo.loadLabel(getContext().getPackageManager()).toString());
        } catch (Throwable e) {

        }


    }
}
