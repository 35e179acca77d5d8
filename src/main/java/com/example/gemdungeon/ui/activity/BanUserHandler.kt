/*
 * Result callback that acts only on a successful response with code 200: it marks the device
 * blacklisted, sets the view model's banned flag and shows a tip.
 */
package com.example.gemdungeon.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.example.gemdungeon.utils.PrivacyConfig
import com.kongzue.dialogx.dialogs.PopTip

internal class BanUserHandler(private val activity: WheelActivity) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess && it.code == 200) {
            PrivacyConfig.setBlackList(true)
            activity.mViewModel.hasBanned.value = true
            PopTip.show("检测到您设备存在风险，请退出重试")
        }
    }
}
