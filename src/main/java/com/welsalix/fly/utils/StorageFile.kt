/*
 * Resolves a file path under a named subfolder of StorageUtils' storage folder, creating folders
 * on the way.
 */
package com.welsalix.fly.utils

import java.io.File

/**
 * The file [name] in the folder [dir] of the framework's storage folder, the folder made if need
 * be.
 */
fun getStorageFile(dir: String, name: String): File {
    val folder = File(StorageUtils.getInstance().getStorageDir(), dir).also { it.mkdirs() }
    // Only the path is made; the file itself is not created.
    return File(folder, name)
}
