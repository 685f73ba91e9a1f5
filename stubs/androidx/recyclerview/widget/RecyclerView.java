// Stand-in for the recycling list view: a vertical LinearLayout with one bound row per adapter item, decorated by its item decorations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout here, not ViewGroup as the library does, so getChildAt(i) is always row i.
 */
public class RecyclerView extends LinearLayout {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    /** Rows are always laid out as one vertical column. */
    public void setLayoutManager(LayoutManager layout) {
    }

    /**
     * Drops the old rows, then creates and binds one row per item, in item order.
     */
    public <VH extends ViewHolder> void setAdapter(Adapter<VH> newAdapter) {
        removeAllViews();
        if (newAdapter == null) return;
        newAdapter.onAttachedToRecyclerView(this);
        for (int i = 0; i < newAdapter.getItemCount(); i++) {
            // Every row is created and bound at once, with view type 0; the library binds only the
            // rows that layout makes visible.
            VH holder = newAdapter.onCreateViewHolder(this, 0);
            ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
            LayoutParams params = p == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : new LayoutParams(p);
            params.position = i;
            holder.itemView.setLayoutParams(params);
            newAdapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
        applyOffsets();
    }

    /** Adds an item decoration. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        applyOffsets();
        invalidate();
    }

    /** Each row's margins are the sum of the offsets its decorations ask for. */
    private void applyOffsets() {
        Rect offset = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            int left = 0, top = 0, right = 0, bottom = 0;
            for (ItemDecoration decoration : decorations) {
                offset.setEmpty();
                decoration.getItemOffsets(offset, row, this, state);
                left += offset.left;
                top += offset.top;
                right += offset.right;
                bottom += offset.bottom;
            }
            ((LayoutParams) row.getLayoutParams()).setMargins(left, top, right, bottom);
        }
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this, state);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {}
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class LayoutManager {
    }

    /** Item decoration: gives offsets around a row and draws over the list. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {}

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {}
    }

    /** The list's state, handed to decorations. */
    public static class State {
    }

    /** A row's layout params, with the row's position. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public int position;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getViewLayoutPosition() {
            return position;
        }
    }
}
