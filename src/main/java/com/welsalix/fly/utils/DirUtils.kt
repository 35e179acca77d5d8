/*
 * One helper that makes a folder and hands it back.
 */
package com.welsalix.fly.utils

import java.io.File

/**
 * The framework's file helpers: makeDirs gives back the folder [dir], made first if it is not there.
 */
object DirUtils {
    /**
     * mkdirs also makes any missing parent folders.
     */
    fun makeDirs(dir: File): File = dir.also { it.mkdirs() }
}
