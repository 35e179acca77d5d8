/*
 * Result callback with an empty body, so each response is discarded.
 */
package com.example.gemdungeon.ui.activity

import com.tornebex.common.data.bean.ResultResponse

internal val LuckyTimeResultIgnorer: (ResultResponse) -> Unit = {}
