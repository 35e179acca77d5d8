/*
 * Builds the real-name dialog. A button click reads a name and an ID number, and if either is
 * empty it shows a PopTip and stops. Otherwise both values are written into UserSession.userInfo
 * and submitted through DataRepository. When the callback's onResult runs, the returned message is
 * shown and the dialog is dismissed.
 */
package com.example.gemdungeon.utils

import com.blankj.utilcode.util.StringUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.RealNameBean
import com.example.gemdungeon.databinding.DialogRealNameBinding
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.base.dialog.DialogExt
import com.welsalix.fly.ext.setOnSingleClickListener

class RealNameDialogListener : FlyDialogCallback {

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        val binding: DialogRealNameBinding = DataBindingUtil.bind(contentView) ?: return

        binding.btLogin.setOnSingleClickListener { //实名认证
            // The name comes from edPhone and the ID number from edCode.
            val name = binding.edPhone.text.toString()
            val idcard = binding.edCode.text.toString()

            // StringUtils.isEmpty only rejects zero length, so input made only of spaces passes.
            if (StringUtils.isEmpty(name)) {
                PopTip.show("请输入正确的真实姓名")
                return@setOnSingleClickListener
            }

            if (StringUtils.isEmpty(idcard)) {
                PopTip.show("请输入正确的身份证号码")
                return@setOnSingleClickListener
            }

            //真实姓名,身份证号
            val bean = RealNameBean(name, idcard)
            // These are set before submitRealName is called, so the session holds them whatever
            // the server answers. If userInfo is null, the ?. skips both assignments.
            UserSession.userInfo?.real_name = name
            UserSession.userInfo?.card_no = idcard
            val repository = DataRepository.instance
            repository.submitRealName(
                bean, binding.stringCallback {
                    onResult {
                        PopTip.show(it.msg)
                        // Dismissal happens only here, so the dialog stays open until a result
                        // arrives.
                        DialogExt.dismissDialog(dialog)
                    }
                }
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_real_name

    override fun getThemeStyle(): Int = com.game.bytxone.R.style.CommonDialogStyle
}
