package com.example.gemdungeon.update.utils;

import com.blankj.utilcode.util.Utils;

/** dp to pixels for the update screens. */
public class DensityUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
