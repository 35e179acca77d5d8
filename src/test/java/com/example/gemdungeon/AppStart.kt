/*
 * Walks the app from LaunchActivity through every activity it goes on to start, and saves each
 * screen and each dialog. start advances the main looper in 100 ms steps. It taps the agree button
 * on each new dialog that shows one, and builds each newly started activity as the current one.
 * The loop stops after 100 quiet steps, meaning no new dialog or activity appeared. save writes a
 * PNG of the view and a text file listing its visible texts, numbered in the order they were
 * saved.
 */
package com.example.gemdungeon

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.gemdungeon.server.GameServer
import com.example.gemdungeon.ui.activity.LaunchActivity
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.http.FlyHttp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (README): the app from its launcher with the stand-in server up, left to run its own
 * way; the one answer it waits for, the first run's privacy dialog, is "agree". Each screen and
 * dialog is saved as it opens under target/start/: NN-Name.png (drawn with native graphics) and
 * NN-Name.txt (the text of its views). Not part of the tests: `mvn -B -o test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * The folder is emptied and recreated whenever the class is instantiated, so each run starts
     * with no files and numbering begins at 01.
     */
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }
    private var count = 0

    private fun save(name: String, root: View) {
        // For example, the third save, named "HomeActivity", gets the prefix
        // target/start/03-HomeActivity.
        val prefix = File(out, "%02d-%s".format(++count, name)).path
        // Bitmap.createBitmap rejects a zero width or height, which a view that has not been laid
        // out yet would give; coerceAtLeast(1) prevents that.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("$prefix.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val lines = mutableListOf<String>()
        fun walk(v: View) {
            // Only shown text views that have text or a hint are listed; a view with only a hint
            // is written as "(hint)".
            if (v is TextView && v.isShown && (v.text.isNotEmpty() || !v.hint.isNullOrEmpty())) {
                // getResourceEntryName needs a real id, so views without one are listed with no
                // prefix.
                val id = if (v.id == View.NO_ID) "" else v.resources.getResourceEntryName(v.id) + ": "
                lines += id + v.text.ifEmpty { "(${v.hint})" }
            }
            // The walk is depth-first, with children taken in order, so the lines follow the
            // layout's order.
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
        // The postfix ends the file with a newline, even when no lines were found.
        File("$prefix.txt").writeText(lines.joinToString("\n", postfix = "\n"))
        println("start: saved $prefix")
    }

    @Test
    fun start() {
        val server = GameServer().start()
        // FlyHttp reads this system property to find the server. The finally block clears it and
        // stops the server, even when the walk throws.
        System.setProperty(FlyHttp.SERVER_PROPERTY, server.baseUrl)
        try {
            var activity: Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            save(activity.javaClass.simpleName, activity.window.decorView)
            val dialogs = mutableSetOf<BaseFlyDialogFragment>()
            var quiet = 0
            while (quiet < 100) { // ends after 10 s of the app's time with nothing new
                // Each step advances 100 ms of looper time, plus a short real sleep, so the app's
                // worker threads and the server can answer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
                quiet++
                val dialog = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filterIsInstance<BaseFlyDialogFragment>()?.firstOrNull { it !in dialogs && it.view != null }
                // Each dialog fragment is saved once: the dialogs set remembers it, and only
                // fragments that already have a view are picked.
                if (dialog != null) {
                    dialogs += dialog
                    // drawn at the screen's width: the dialog's own window is only as wide as Robolectric sizes it
                    val page = dialog.requireView()
                    val screen = activity.window.decorView
                    // The page is measured at exactly the screen width and at most the screen
                    // height, then laid out at its measured size before drawing.
                    page.measure(View.MeasureSpec.makeMeasureSpec(screen.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(screen.height, View.MeasureSpec.AT_MOST))
                    page.layout(0, 0, page.measuredWidth, page.measuredHeight)
                    save(activity.javaClass.simpleName + "-dialog", page)
                    // Only a visible agree button is tapped; any other dialog is saved and then
                    // left alone.
                    dialog.requireView().findViewById<View>(R.id.privacy_tvAgree)?.takeIf { it.isShown }?.performClick()
                    // Any new dialog or activity resets the quiet count, so the 10 s window starts
                    // again.
                    quiet = 0
                }
                // When the current activity has started nothing, the loop goes on to the next
                // step.
                val next = shadowOf(activity).nextStartedActivityForResult?.intent ?: continue
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                // The new activity replaces the current one for the rest of the walk; this code
                // does not finish the previous one.
                activity = Robolectric.buildActivity(type, next).setup().get()
                // 500 ms lets the new screen's posted work run before it is saved.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                save(type.simpleName, activity.window.decorView)
                quiet = 0
            }
        } finally {
            System.clearProperty(FlyHttp.SERVER_PROPERTY)
            server.stop()
        }
    }
}
