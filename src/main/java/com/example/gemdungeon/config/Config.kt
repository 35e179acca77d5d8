/*
 * Exposes configuration strings as properties that each read Configurator on first access and
 * cache the result.
 */
package com.example.gemdungeon.config

/**
 * 从 Configurator 延迟读取的配置项
 */
object Config {

    val umAppKey by lazyConfiguration<String>(ConfigKeys.UM_APP_KEY)

    val aliAppKey by lazyConfiguration<String>(ConfigKeys.ALI_APP_KEY)

    val channel by lazyConfiguration<String>(ConfigKeys.CHANNEL)

    val rangersAppId by lazyConfiguration<String>(ConfigKeys.RANGERS_APP_ID)

    val wxAppId by lazyConfiguration<String>(ConfigKeys.WX_APP_ID)

    val wxSecret by lazyConfiguration<String>(ConfigKeys.Wx_Secret)

    /**
     * A failed read caches nothing, so the next access retries.
     */
    fun <T> lazyConfiguration(key: String) =
        lazy {
            Configurator.getRequired<T>(key)
        }
}
