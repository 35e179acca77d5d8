/*
 * Robolectric tests of the Glide-backed image loader as the app reaches it through
 * loadCircleImage. They check that a file loads circle-cropped at a set size, that a missing file
 * reports failure, and that a low-memory signal empties Glide's memory cache. The constructor
 * installs a GlideImageLoaderStrategy as the strategy of the ImageLoader factory. load waits on
 * the main looper until the request completes, and GlideUtils.tearDown runs after each test.
 */
package com.welsalix.fly.imageloader.glide

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.tornebex.common.app.AppLifecycle
import com.tornebex.common.ext.loadCircleImage
import com.welsalix.fly.di.module.GlobalConfig
import com.welsalix.fly.http.imageloader.ImageLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics give real bitmaps, so decoded and cropped pixels can be read back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlideImageLoaderTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val view = ImageView(app)
    private val events = mutableListOf<String>()
    private val sources = mutableListOf<DataSource?>()

    init {
        // the strategy a ConfigModule sets on the global configuration, handed to the factory
        val globalConfig = GlobalConfig.Builder().imageLoaderStrategy(GlideImageLoaderStrategy()).build()
        ImageLoader.init { globalConfig.imageLoaderStrategy }
    }

    @After
    fun tearDown() = GlideUtils.tearDown()

    /** Loads [uri] into the view as the app does, through loadCircleImage at 40 x 40. */
    private fun load(uri: Any?) {
        // Only events is cleared; sources keeps growing so a test can check the source of its
        // latest load.
        events.clear()
        view.loadCircleImage(uri) {
            options = { size(40, 40) }
            onSuccess { _, _, _, source, _ -> events += "success"; sources += source }
            onFail { _, _, _, _ -> events += "fail" }
            onComplete { _, _, _, _, _, _ -> events += "complete" }
        }
        // At most 500 rounds of 10 ms, about five seconds; returns once complete is seen, and
        // otherwise falls through so the assertions fail.
        repeat(500) {
            if (events.contains("complete")) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun withHandsBackTheImageRequestManagerThatBuildsGlideRequests() {
        val manager: Any = GlideUtils.withContext(app)
        assertTrue(manager is ImageRequestManager)
        assertTrue((manager as ImageRequestManager).load(File("x.png")) is GlideRequest<*>)
    }

    /**
     * An 80 x 60 all-red PNG: after the 40 x 40 circle crop the centre stays red and the corners
     * are transparent.
     */
    private fun redFile() = File(app.cacheDir, "avatar.png").also {
        Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it.outputStream())
    }

    @Test
    fun loadsAFileCircleCroppedAtTheGivenSizeIntoTheView() {
        load(redFile())

        assertEquals(listOf("success", "complete"), events)
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        assertEquals(40, bitmap.width)
        assertEquals(40, bitmap.height)
        assertEquals(Color.RED, bitmap.getPixel(20, 20))
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)))
    }

    @Test
    fun lowMemoryEmptiesGlidesMemoryCache() {
        val file = redFile()
        load(file)
        // Clearing the view releases its image, so the next load of the same file is expected from
        // the memory cache.
        GlideUtils.withContext(app).clear(view)
        load(file)
        assertEquals(DataSource.MEMORY_CACHE, sources.last())

        GlideUtils.withContext(app).clear(view)
        // onLowMemory must empty the memory cache, so the third load has to come from the resource
        // disk cache.
        AppLifecycle().onLowMemory()
        load(file)
        assertEquals(DataSource.RESOURCE_DISK_CACHE, sources.last())
    }

    @Test
    fun aMissingFileCallsOnFail() {
        load(File(app.cacheDir, "missing.png"))

        assertEquals(listOf("fail", "complete"), events)
        assertNull(view.drawable)
    }
}
