// Stand-in for Y_DividerItemDecoration's Y_DividerBuilder (com.yanyusong.y_divideritemdecoration):
// collects the bottom and right lines of one item into a Y_Divider.
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {
    private Y_Divider.Line bottom;
    private Y_Divider.Line right;

    /** A line under the item; the paddings shorten it from its left and right ends. */
    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp,
                                              float startPaddingDp, float endPaddingDp) {
        bottom = isHave ? new Y_Divider.Line(color, widthDp, startPaddingDp, endPaddingDp) : null;
        return this;
    }

    /** A line right of the item; the paddings shorten it from its top and bottom ends. */
    public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp,
                                             float startPaddingDp, float endPaddingDp) {
        right = isHave ? new Y_Divider.Line(color, widthDp, startPaddingDp, endPaddingDp) : null;
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(bottom, right);
    }
}
