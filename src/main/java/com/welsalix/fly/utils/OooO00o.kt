package com.welsalix.fly.utils

import java.io.File

/**
 * The framework's file helpers: OooO00o gives back the folder [dir], made first if it is not there.
 */
object OooO00o {
    fun OooO00o(dir: File): File = dir.also { it.mkdirs() }
}
