/*
 * Holds the keys under which Configurator stores values; CONFIG_READY maps to a Boolean flag
 * rather than a string setting.
 */
package com.example.gemdungeon.config

object ConfigKeys {

    const val UM_APP_KEY = "UM_APP_KEY"

    const val PUSH_MI_ID = "PUSH_MI_ID"

    const val UM_PUSH_SECRET = "UM_PUSH_SECRET"

    const val PUSH_MI_KEY = "PUSH_MI_KEY"

    const val ALI_APP_KEY = "ALI_APP_KEY"

    const val CHANNEL = "CHANNEL"

    const val RANGERS_APP_ID = "RANGERS_APP_ID"

    const val WX_APP_ID = "WX_APP_ID"

    const val Wx_Secret = "Wx_Secret"

    const val CONFIG_READY = "CONFIG_READY"

}
