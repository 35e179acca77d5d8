package com.tornebex.common.utils

import android.location.Criteria
import android.location.LocationManager
import java.util.Locale

/**
 * 定位相关配置类：用于定位管理器配置
 * @property timeout Long
 * @property criteriaOption Function1<[@kotlin.ExtensionFunctionType] Criteria, Unit>
 * @property defaultProvider String
 * @property locale Locale
 * @constructor
 */

class LocationConfig(

    var timeout: Long = 5 * 1000,

    val criteriaOption: (Criteria.() -> Unit) = {

    },

    /**
     * 默认定位方式
     */
    var defaultProvider: String = LocationManager.NETWORK_PROVIDER,

    var locale: Locale = Locale.getDefault()
)
