/*
 * Stores two boolean flags through MmkvHelper: whether to show the privacy prompt, and a blacklist
 * flag.
 */
package com.example.gemdungeon.utils

import com.tornebex.common.utils.MmkvHelper

object PrivacyConfig {
    const val SHOW_PRIVACY_KEY = "IS_SHOW_PRIVACY"
    const val BLACK_LIST_KEY = "IS_BLACK_LIST"
    fun isShowPrivacy(): Boolean {
        // Defaults to true, so the prompt shows until setShowPrivacy(false) is stored.
        return MmkvHelper.getBoolean(SHOW_PRIVACY_KEY, true)
    }

    fun setShowPrivacy(isShow: Boolean) {
        MmkvHelper.putBoolean(SHOW_PRIVACY_KEY, isShow)
    }

    fun isBlackList(): Boolean {
        return MmkvHelper.getBoolean(BLACK_LIST_KEY, false)
    }

    fun setBlackList(isBlackList: Boolean) {
        MmkvHelper.putBoolean(BLACK_LIST_KEY, isBlackList)
    }
}
