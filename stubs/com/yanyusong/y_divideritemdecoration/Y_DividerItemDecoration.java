// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration): a RecyclerView
// decoration that asks getDivider for each item's lines, leaves room for them beside the item and
// draws them in their colors.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
    }

    /** The lines of the item at this layout position, or null for none. */
    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0,
                divider.right == null ? 0 : px(divider.right.widthDp),
                divider.bottom == null ? 0 : px(divider.bottom.widthDp));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider divider = getDivider(lp.getViewLayoutPosition());
            if (divider == null) {
                continue;
            }
            Y_Divider.Line bottom = divider.bottom;
            if (bottom != null) {
                int top = child.getBottom() + lp.bottomMargin;
                paint.setColor(bottom.color);
                c.drawRect(child.getLeft() - lp.leftMargin + px(bottom.startPaddingDp), top,
                        child.getRight() + lp.rightMargin - px(bottom.endPaddingDp), top + px(bottom.widthDp), paint);
            }
            Y_Divider.Line right = divider.right;
            if (right != null) {
                int left = child.getRight() + lp.rightMargin;
                paint.setColor(right.color);
                c.drawRect(left, child.getTop() - lp.topMargin + px(right.startPaddingDp),
                        left + px(right.widthDp), child.getBottom() + lp.bottomMargin - px(right.endPaddingDp), paint);
            }
        }
    }

    private int px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
