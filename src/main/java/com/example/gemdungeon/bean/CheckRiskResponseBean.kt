/*
 * Parcelable risk-check response in which every field has a default, so missing values read as
 * empty, zero or null.
 */
package com.example.gemdungeon.bean

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class CheckRiskResponseBean(
    val requestId: String = "",
    val code: Int = 0,
    val message: String = "",
    val data: Data? = null
) : Parcelable {
    /**
     * Nested payload whose score is kept as text.
     */
    @Keep
    @Parcelize
    data class Data(
        val tags: String = "",
        val score: String = "",
        val extend: String = ""
    ) : Parcelable
}
