package com.welsalix.fly.utils

import java.io.File

/**
 * The file [name] in the folder [dir] of the framework's storage folder, the folder made if need
 * be.
 */
fun OooO0Oo(dir: String, name: String): File {
    val folder = File(OooO0OO.OooO0O0().OooO0oo(), dir).also { it.mkdirs() }
    return File(folder, name)
}
