/*
 * Request configurator that registers a result listener which ignores every response.
 */
package com.example.gemdungeon.ui.activity

import com.tornebex.common.ext.RequestCallbacks

internal val LuckyTimeCallback: (RequestCallbacks) -> Unit = {
    it.onResult(LuckyTimeResultIgnorer)
}
