/*
 * Carries a mobile string and an event string as a Parcelable value.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep protects it from code shrinking; Parcelize writes the Parcel code.
 */
@Keep
@Parcelize
data class CodeBean(
    val mobile:String = "",
    val event:String = "",
) : Parcelable
