/*
 * Binds NodeItem rows into node_item layouts. Each row gets an On or Off selector, a flag and a
 * country name looked up from its lowercase two-letter code, and a latency label. Binding also
 * stores the selector and status views on the item, so other code can change them without a
 * rebind. For unknown codes the lookups fall back to the US flag or "United State".
 */
package app.proxy.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilerio.vpapps.speedproxy.R;

import java.util.List;

public class NodeListAdapter extends BaseQuickAdapter {
    /**
     * Reference to the list passed to the constructor, typed as NodeItem.
     */
    public List<NodeItem> nodes;

    public NodeListAdapter(List<NodeItem> data) {
        super(R.layout.node_item, data);
        this.nodes = data;
    }
    /**
     * Matches by exact, case-sensitive equals, so "US" or "gb" get the US flag; a null code throws
     * NullPointerException.
     */
    public Drawable getFlagDrawable(String countryCode)
    {
        Drawable ret = null;
        if (countryCode.equals("us")) {
            ret = getContext().getDrawable(R.drawable.us);
        }
        else if (countryCode.equals("br")) {
            ret = getContext().getDrawable(R.drawable.br);
        }
        else if (countryCode.equals("ca")) {
            ret = getContext().getDrawable(R.drawable.ca);
        }
        else if (countryCode.equals("ch")) {
            ret = getContext().getDrawable(R.drawable.ch);
        }
        else if (countryCode.equals("cz")) {
            ret = getContext().getDrawable(R.drawable.cz);
        }
        else if (countryCode.equals("de")) {
            ret = getContext().getDrawable(R.drawable.de);
        }
        else if (countryCode.equals("dk")) {
            ret = getContext().getDrawable(R.drawable.dk);
        }
        else if (countryCode.equals("es")) {
            ret = getContext().getDrawable(R.drawable.es);
        }
        else if (countryCode.equals("fr")) {
            ret = getContext().getDrawable(R.drawable.fr);
        }
        else if (countryCode.equals("hk")) {
            ret = getContext().getDrawable(R.drawable.hk);
        }
        else if(countryCode.equals("in")) {
            ret = getContext().getDrawable(R.drawable.in);
        }
        else if(countryCode.equals("it")) {
            ret = getContext().getDrawable(R.drawable.it);
        }
        else if(countryCode.equals("jp")) {
            ret = getContext().getDrawable(R.drawable.jp);
        }
        else if(countryCode.equals("kr")) {
            ret = getContext().getDrawable(R.drawable.kr);
        }
        else if(countryCode.equals("lt")) {
            ret = getContext().getDrawable(R.drawable.lt);
        }
        else if(countryCode.equals("nl")) {
            ret = getContext().getDrawable(R.drawable.nl);
        }
        else if(countryCode.equals("no")) {
            ret = getContext().getDrawable(R.drawable.no);
        }
        else if(countryCode.equals("pl")) {
            ret = getContext().getDrawable(R.drawable.pl);
        }
        else if(countryCode.equals("pt")) {
            ret = getContext().getDrawable(R.drawable.pt);
        }
        else if(countryCode.equals("ru")) {
            ret = getContext().getDrawable(R.drawable.ru);
        }
        else if(countryCode.equals("au")) {
            ret = getContext().getDrawable(R.drawable.au);
        }
        else if(countryCode.equals("sg")) {
            ret = getContext().getDrawable(R.drawable.sg);
        }
        else if(countryCode.equals("uk")) {
            ret = getContext().getDrawable(R.drawable.uk);
        }
        else {
            ret = getContext().getDrawable(R.drawable.us);
        }
        return ret;
    }
    /**
     * Covers fewer codes than getFlagDrawable: "cz", "lt", "no", "pl" and "ru" have flags but no
     * name here, so they return the default "United State".
     */
    public String getCountryName(String countryCode)
    {
        String ret = "United State";
        if (countryCode.equals("us")) {
            ret = "United State";
        }
        else if (countryCode.equals("br")) {
            ret = "Brazil";
        }
        else if (countryCode.equals("ca")) {
            ret = "Canada";
        }
        else if (countryCode.equals("ch")) {
            ret = "Switzerland";
        }
        else if (countryCode.equals("de")) {
            ret = "Germany";
        }
        else if (countryCode.equals("dk")) {
            ret = "Denmark";
        }
        else if (countryCode.equals("es")) {
            ret = "Spain";
        }
        else if (countryCode.equals("fr")) {
            ret = "France";
        }
        else if (countryCode.equals("hk")) {
            ret = "Hongkong";
        }
        else if(countryCode.equals("in")) {
            ret = "India";
        }
        else if(countryCode.equals("it")) {
            ret = "Italy";
        }
        else if(countryCode.equals("jp")) {
            ret = "Japan";
        }
        else if(countryCode.equals("kr")) {
            ret = "South Korea";
        }
        else if(countryCode.equals("nl")) {
            ret = "Netherlands";
        }
        else if(countryCode.equals("pt")) {
            ret = "Portugal";
        }
        else if(countryCode.equals("au")) {
            ret = "Australia";
        }
        else if(countryCode.equals("sg")) {
            ret = "Singapore";
        }
        else if(countryCode.equals("uk")) {
            ret = "United Kingdom";
        }
        return ret;
    }
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The base adapter is raw, so items arrive as Object and are cast. A non-NodeItem throws
        // ClassCastException, which the catch below does not cover because the cast sits outside
        // the try.
        NodeItem bean = (NodeItem) item;

        // Everything below is in one try, so any failure leaves the row partly bound with no error
        // reported.
        try {
            // The selected flag picks both the jd_btn1 or jd_btn0 image and the On or Off text,
            // keeping the two in step.
            if(bean.selected){
                ((ImageView) helper.findView(R.id.node_slt)).setImageDrawable(getContext().getDrawable(R.drawable.jd_btn1));
                ((TextView) helper.findView(R.id.node_slttxt)).setText("On");
            } else {
                ((ImageView) helper.findView(R.id.node_slt)).setImageDrawable(getContext().getDrawable(R.drawable.jd_btn0));
                ((TextView) helper.findView(R.id.node_slttxt)).setText("Off");
            }
            // Refreshed on every bind because RecyclerView reuses row views; the same views may
            // later be bound to another item, so only the latest bind's references are current.
            bean.selectorView = helper.findView(R.id.node_slt);
            bean.statusView =  helper.findView(R.id.node_slttxt);
            ((ImageView) helper.findView(R.id.node_ct)).setImageDrawable(getFlagDrawable(bean.countryCode));
            ((TextView) helper.findView(R.id.node_name)).setText(getCountryName(bean.countryCode));

            // Math.random returns 0 up to but not including 1, so the cast yields 0 to 69 and the
            // label shows 99 to 168 ms, drawn afresh on each bind.
            int rnum = 99 + (int)(Math.random() * 70.0);
            ((TextView) helper.findView(R.id.node_speed)).setText("" + rnum + "ms");
        } catch (Throwable e) {
        }

    }

}
