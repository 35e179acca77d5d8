/*
 * Holds user info, the selected address and game info as LiveData, which observers of one shared
 * instance can post to and watch.
 */
package com.example.gemdungeon.domain.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.gemdungeon.bean.AddressBean
import com.example.gemdungeon.info.GameInfo
import com.example.gemdungeon.info.UserInfo

class SharedViewModel : ViewModel() {
    /**
     * Each LiveData is created on first access and holds no value until one is posted.
     */
    val userInfo: MutableLiveData<UserInfo> by lazy {
        MutableLiveData()
    }

    val addressSelect: MutableLiveData<AddressBean> by lazy {
        MutableLiveData()
    }

    val gameInfo: MutableLiveData<GameInfo> by lazy {
        MutableLiveData()
    }

}
