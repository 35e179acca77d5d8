package com.example.gemdungeon

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, and lets real time pass for the app's worker threads and the stand-in
 * server, until [done] holds; fails after [timeoutMs] naming [what].
 */
fun runUntil(what: String = "the condition", timeoutMs: Long = 5000, stepMs: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        Thread.sleep(10)
    }
}

/** The texts of every text view in this view's tree, in order. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * Forgets the FileProvider roots that androidx keeps for the process: each test has its own data
 * and storage folders, so the next test's files would not be found under this one's.
 */
fun forgetFileProviderRoots() {
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as MutableMap<*, *>).clear()
}
