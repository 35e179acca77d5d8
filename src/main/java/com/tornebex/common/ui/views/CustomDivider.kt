/*
 * Supplies an item decoration that gives each item one divider line of a single color and width,
 * drawn on the item's bottom or right edge. getDivider is called with each item position and
 * builds a new divider from the public fields, so changes to those fields apply to dividers
 * requested afterwards.
 */
package com.tornebex.common.ui.views

import androidx.annotation.ColorRes

import com.tornebex.common.R
import com.tornebex.common.ext.appColor
import com.blankj.utilcode.util.Utils
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration

open class CustomDivider @JvmOverloads constructor(
    width: Float = 0f,
    @ColorRes color: Int = R.color.transparent
) : Y_DividerItemDecoration(Utils.getApp()) {

    var dividerColor: Int = 0
    var useBottomLine: Boolean = true
    var firstVisible: Boolean = false
    var dividerWidth: Float = 0.0f

    init {
        dividerWidth = width
        // firstVisible is forced to true here, so the first item gets a divider until a caller
        // clears the field.
        firstVisible = true
        dividerColor = color.appColor
    }

    override fun getDivider(itemPosition: Int): Y_Divider? {
        val dividerWidth =
            if (itemPosition == 0 && !firstVisible) {
                0.0f
            } else {
                dividerWidth
            }
        val builder = Y_DividerBuilder()
        if (useBottomLine) {
            builder.setBottomSideLine(true, dividerColor, dividerWidth, 0f, 0f)
        } else {
            builder.setRightSideLine(
                    true,
                    dividerColor,
                    dividerWidth,
                    0f,
                    0f
            )
        }
        return builder.create()
    }
}
