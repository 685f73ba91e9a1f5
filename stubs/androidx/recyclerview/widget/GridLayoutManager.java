// Stand-in for the grid layout manager: the list is laid out as one vertical column whatever the span count.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
    }
}
