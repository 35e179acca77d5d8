/*
 * Formats a Double to a fixed number of decimals with DecimalFormat and appends an optional unit
 * suffix. Digits are truncated unless half-up rounding is asked for, and thousands grouping and
 * trimming of trailing zeros are optional.
 */
package com.tornebex.common.ext

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 浮点型保留 x 位小数，isCutZero：true：裁剪后面添加的 0，如 1.20 -> 1.2
 */
fun Double.formatNumber(
    scale: Int = 2,
    unit: String? = null,
    def: Any? = null,
    isGroupingUsed: Boolean = false,
    isHalfUp: Boolean = false,
    isCutZero: Boolean = false,
): String {
    val decimal = unit ?: ""

    // NaN prints def, or "-" when def is null, still followed by the unit.
    if (isNaN())
        return (def ?: "-").toString() + decimal

    val df = DecimalFormat(buildDecimalPattern(scale)).apply {
        val halfMode = when {
            isHalfUp -> RoundingMode.HALF_UP
            else -> RoundingMode.DOWN
        }

        roundingMode = halfMode
        if (isGroupingUsed){
            this.isGroupingUsed = true
            groupingSize = 3
        }
    }
    return when {
        isCutZero -> {
            val str = df.format(this)
            when {
                // With isCutZero, "1.20" becomes "1.2", while "1.00" becomes "1." and then "1".
                str.indexOf(".") > 0 -> str
                    .replace("0+?$".toRegex(), "")
                    .replace("[.]$".toRegex(), "")
                else -> str
            }
        }
        else -> df.format(this)
    } + decimal
}

/**
 * Scale 2 gives "0.00" and scale 0 gives "0", so every decimal place is always printed.
 */
private fun buildDecimalPattern(
    scale: Int,
): String {
    val pattern = StringBuilder("0")
    for (i in 0 until scale) {
        when (i) {
            0 -> pattern.append(".0")
            else -> pattern.append("0")
        }
    }
    return pattern.toString()
}
