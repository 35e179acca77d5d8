/*
 * Signals a back click: the bound handler sets the back LiveData to true for the screen to
 * observe.
 */
package com.example.gemdungeon.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tornebex.common.base.CommonViewModel

class InviteViewModel:CommonViewModel() {
    val back: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //点击返回
    fun onBackClick(view: View) {
        back.value=true
    }
}
