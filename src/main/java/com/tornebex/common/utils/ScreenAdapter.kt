/*
 * Scales resources against a 375 by 812 design, by width in portrait and by height in landscape,
 * while adaptActivity turns that adaptation off for the activity's resources.
 */
package com.tornebex.common.utils

import android.app.Activity
import android.content.res.Resources
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils

object ScreenAdapter {
    const val DESIGN_WIDTH = 375
    const val DESIGN_HEIGHT = 812

    fun adaptResources(resources: Resources): Resources {
        return if (ScreenUtils.isPortrait()) {
            AdaptScreenUtils.adaptWidth(resources, DESIGN_WIDTH)
        } else {
            AdaptScreenUtils.adaptHeight(resources, DESIGN_HEIGHT)
        }
    }

    fun adaptActivity(activity: Activity) {
        AdaptScreenUtils.closeAdapt(activity.resources)
    }
}
