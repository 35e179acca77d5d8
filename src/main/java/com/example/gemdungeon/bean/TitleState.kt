/*
 * Pairs a title with a state string; it is not Parcelable and neither field has a default.
 */
package com.example.gemdungeon.bean

data class TitleState(
    val title:String,
    val state:String
) {
    override fun toString(): String = "DevelopBean(title=$title, state=$state)"
}
