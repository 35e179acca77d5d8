/*
 * A single, lazily created holder whose getStorageDir picks the app's storage folder and makes it,
 * on every call.
 */
package com.welsalix.fly.utils

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * The framework's storage folder (getStorageDir): the app's external files folder, or its internal one
 * where there is no external storage.
 */
class StorageUtils private constructor() {

    fun getStorageDir(): File {
        val app = Utils.getApp()
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // folder is used instead.
        return (app.getExternalFilesDir(null) ?: app.filesDir).also { it.mkdirs() }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so only one instance is made even when first
         * calls run concurrently.
         */
        private val storageUtils by lazy { StorageUtils() }

        fun getInstance(): StorageUtils = storageUtils
    }
}
