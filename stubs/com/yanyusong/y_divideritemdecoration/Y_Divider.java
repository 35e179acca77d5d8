// Stand-in for Y_DividerItemDecoration's Y_Divider (com.yanyusong.y_divideritemdecoration): the
// lines one item gets, made by Y_DividerBuilder and drawn by Y_DividerItemDecoration.
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    /** One side's line: its color, and its width and end paddings in dp. */
    static final class Line {
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        Line(int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }

    final Line bottom;
    final Line right;

    Y_Divider(Line bottom, Line right) {
        this.bottom = bottom;
        this.right = right;
    }
}
