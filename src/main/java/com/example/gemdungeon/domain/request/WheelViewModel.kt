/*
 * Exposes a hasBanned Boolean LiveData that is created on first access and is empty until set.
 */
package com.example.gemdungeon.domain.request

import androidx.lifecycle.MutableLiveData
import com.tornebex.common.base.CommonViewModel

class WheelViewModel : CommonViewModel() {
    val hasBanned: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
}
