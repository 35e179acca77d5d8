/*
 * Every field has a default, so each class gets a no-argument constructor and JSON fields that are
 * absent stay empty.
 */
package com.tornebex.common.data.bean

/** The app-store search reply NetUtils reads: its result pages, each with its apps. */
data class HwMarketResponse(val layoutData: List<HwMarketLayout> = emptyList())

data class HwMarketLayout(val dataList: List<HwMarketData> = emptyList())

data class HwMarketData(val packageName: String = "")
