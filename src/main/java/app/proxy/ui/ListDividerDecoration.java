/*
 * Draws a one-pixel vertical line at each child's right edge, spanning the list's padded height,
 * with the theme's listDivider drawable. It also reserves one pixel below every item.
 */
package app.proxy.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration  extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[] { android.R.attr.listDivider,};

    public Drawable divider;

    /**
     * Orientation is only checked, not stored; drawing is vertical either way.
     */
    public ListDividerDecoration(Context context, int orientation) {
        // only vertical or horizontal is accepted
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL)
            throw new IllegalArgumentException("Enter right name\uff01");
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Null when the theme defines no listDivider, and drawing then does nothing.
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        outRect.set(0, 0, 0, 0);

        // The last set wins, so each item gets a one-pixel bottom offset.
        outRect.set(0, 0, 0, 1);
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Top and bottom come from the parent, so every line has the same height.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child with right 300 and right margin 8 gets a strip from x 308 to 309.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + 1;
            if (divider != null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

        }
    }

}
