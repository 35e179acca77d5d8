package com.welsalix.fly.utils

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * The framework's storage folder (OooO0oo): the app's external files folder, or its internal one
 * where there is no external storage.
 */
class OooO0OO private constructor() {

    fun OooO0oo(): File {
        val app = Utils.getApp()
        return (app.getExternalFilesDir(null) ?: app.filesDir).also { it.mkdirs() }
    }

    companion object {
        private val instance by lazy { OooO0OO() }

        fun OooO0O0(): OooO0OO = instance
    }
}
