/*
 * Static helpers that read screen density and layout direction from Resources, for sizing and
 * placing fast-scroll drawing.
 */
package com.example.gemdungeon.fastscroll.utils;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class FastScrollUtils {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isRtl(Resources res) {
        // Before API 17 layout direction cannot be read, so the check reports false.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) &&
                (res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
    }
    /**
     * Converts dp to its equivalent px
     */
    public static int dpToPx(Resources r, float dp) {
        DisplayMetrics metrics = r.getDisplayMetrics();
        // The cast truncates: 62dp at density 1.5 gives 93px, while 0.7dp at density 1 gives 0.
        return (int) (dp * metrics.density);
    }

    public static int spToPx(Resources r, float sp) {
        DisplayMetrics metrics = r.getDisplayMetrics();
        // applyDimension uses the scaled density, so the user's font scale changes the result,
        // which is then truncated to int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }
}
