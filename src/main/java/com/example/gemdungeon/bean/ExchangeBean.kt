/*
 * Holds the good id, address id and quantity for one exchange; the good id and quantity are var,
 * so they can be reassigned.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ExchangeBean(
    var exchange_good_id: String = "",
    val user_address_id: String = "",
    var receive_number: Int = 1
) : Parcelable
