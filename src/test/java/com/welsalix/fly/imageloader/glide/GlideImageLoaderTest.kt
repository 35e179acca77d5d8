package com.welsalix.fly.imageloader.glide

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import com.tornebex.common.ext.glide.GlideRequestListener
import com.tornebex.common.ext.glide.GlideRequestOptions
import com.welsalix.fly.di.module.o00Oo0
import com.welsalix.fly.http.imageloader.ImageLoader
import com.welsalix.fly.http.imageloader.imgCtxWrap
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlideImageLoaderTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val view = ImageView(app)
    private val events = mutableListOf<String>()

    init {
        // the strategy a ConfigModule sets on the global configuration, handed to the factory
        val globalConfig = o00Oo0.OooO00o().OooOo0o(OooOOOO()).build()
        ImageLoader.init { globalConfig.imageLoaderStrategy }
    }

    @After
    fun tearDown() = GlideUtils.tearDown()

    private fun load(uri: Any?) {
        val callback = GlideRequestOptions<Drawable>().apply {
            onSuccess { _, _, _, _, _ -> events += "success" }
            onFail { _, _, _, _ -> events += "fail" }
            onComplete { _, _, _, _, _, _ -> events += "complete" }
        }
        val config = ImageConfigImpl.OooO0o(uri).OooO0oo().OooOO0O().size(40, 40)
            .OooO00o(GlideRequestListener(callback)).Oooo0oo(view).OooO0o0()
        ImageLoader.loadImage(view.imgCtxWrap, config)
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

    @Test
    fun loadsAFileCircleCroppedAtTheGivenSizeIntoTheView() {
        val file = File(app.cacheDir, "avatar.png")
        Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())

        load(file)

        assertEquals(listOf("success", "complete"), events)
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        assertEquals(40, bitmap.width)
        assertEquals(40, bitmap.height)
        assertEquals(Color.RED, bitmap.getPixel(20, 20))
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)))
    }

    @Test
    fun aMissingFileCallsOnFail() {
        load(File(app.cacheDir, "missing.png"))

        assertEquals(listOf("fail", "complete"), events)
        assertNull(view.drawable)
    }
}
