/*
 * Stores configuration in one static map shared by every instance. Chained setters write values
 * and markReady sets the ready flag. getRequired checks that flag before returning a value cast to
 * the caller's type.
 */
package com.example.gemdungeon.config

class Configurator {

    init {
        // Because the map is static, constructing any Configurator resets readiness to false.
        configValues[ConfigKeys.CONFIG_READY] = false
    }

    internal fun markReady() {
        configValues[ConfigKeys.CONFIG_READY] = true
    }

    fun setUmAppKey(key: String): Configurator {
        configValues[ConfigKeys.UM_APP_KEY] = key
        return this
    }

    fun setAliAppKey(key: String): Configurator {
        configValues[ConfigKeys.ALI_APP_KEY] = key
        return this
    }

    fun setChannel(channel: String): Configurator {
        configValues[ConfigKeys.CHANNEL] = channel
        return this
    }

    fun setRangersAppId(key: String): Configurator {
        configValues[ConfigKeys.RANGERS_APP_ID] = key
        return this
    }

    fun setWxAppId(key: String): Configurator {
        configValues[ConfigKeys.WX_APP_ID] = key
        return this
    }

    fun setWxSecret(key: String): Configurator {
        configValues[ConfigKeys.Wx_Secret] = key
        return this
    }

    private fun checkReady() {
        val isReady = configValues[ConfigKeys.CONFIG_READY] as? Boolean

        // Only an explicit false fails; a missing or non-Boolean flag passes.
        if (isReady == false) {
            throw RuntimeException("Configuration is not ready，call configure")
        }
    }

    companion object {
        private val configValues = HashMap<Any, Any>()

        private val instance: Lazy<Configurator> = lazy {
            Configurator()
        }

        val getInstance: Configurator
            get() {
                return instance.value
            }

        fun <T> getRequired(key: Any): T {
            getInstance.checkReady()
            // A missing key throws with the key's name. The cast is unchecked, so a wrong type
            // fails only where the caller uses the value.
            return (configValues[key] ?: throw NullPointerException("$key IS NULL")) as T
        }
    }
}
