/*
 * Extension helpers that send image work through a Glide-based loader, plus a few bitmap and
 * drawable utilities. The four typed fetch helpers share one path: they gather the caller's
 * callbacks into a GlideRequestOptions, then build, load and submit a request on a background
 * thread, and results come back only through the listener. The ImageView helpers instead fill an
 * ImageConfigImpl and pass it to ImageLoader. Other helpers clear image caches once per
 * version-name change, save a Bitmap as JPEG, cache drawable resources in memory off the main
 * thread, and render a View into a Bitmap.
 */
package com.tornebex.common.ext

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.glide.GlideRequestListener
import com.tornebex.common.ext.glide.GlideRequestOptions
import com.tornebex.common.utils.AppCache
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.welsalix.fly.http.imageloader.ImageContextWrap
import com.welsalix.fly.http.imageloader.ImageLoader
import com.welsalix.fly.http.imageloader.imgCtxWrap
import com.welsalix.fly.imageloader.glide.GlideRequest
import com.welsalix.fly.imageloader.glide.ImageConfigImpl
import com.welsalix.fly.imageloader.glide.requestManagerOf
import com.welsalix.fly.utils.runOnBackground
import com.welsalix.fly.utils.getStorageFile
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * The receiver itself is passed to load, so whatever model object the request accepts (a URL,
 * File, resource id and so on) is the image source.
 */
fun Any.getBitmap(
    imgCtxWrap: ImageContextWrap,
    width: Int = Int.MIN_VALUE,
    height: Int = Int.MIN_VALUE,
    block: GlideRequest<Bitmap>.() -> Unit = {},
    glideCallback: GlideRequestOptions<Bitmap>.() -> Unit = {}
) {
    // If no request manager can be built for the wrapper, the call returns quietly and no callback
    // ever fires.
    val glideRequest = requestManagerOf(imgCtxWrap) ?: return
    val callback = GlideRequestOptions<Bitmap>()
    // The caller's block runs once here on the calling thread, so the listener built later already
    // holds every callback the caller set.
    glideCallback(callback)
    runOnBackground {
        // block is applied before load, so caller options such as transforms or cache flags are
        // part of the request that is submitted.
        glideRequest.asBitmap()
            .apply(block)
            .load(this)
            .listener(GlideRequestListener(callback))
            .apply {
                // Both sizes default to Int.MIN_VALUE, which is not 0, so the default still
                // reaches submit; passing 0 for either side skips the size call.
                if (width != 0 && height != 0) {
                    // The future that submit returns is dropped, so the caller gets the Bitmap
                    // only through the listener's callbacks.
                    submit(width, height)
                }
            }
    }
}

fun clearCache(block: () -> Unit = {}) {
    val versionName = CommonConfig.versionName
    // For example, if the stored name is "1.2.0" and the current one is "1.3.0", the new name is
    // stored, caches are cleared and block runs; a second call with "1.3.0" does nothing.
    if (versionName != AppCache.lastVersionName) {
        // The version is stored before clearing, so a failure inside clearImageCache still marks
        // this version as handled.
        AppCache.lastVersionName = CommonConfig.versionName
        clearImageCache()
        block()
    }
}

fun clearImageCache(imgCtxWrap: ImageContextWrap = Utils.getApp().imgCtxWrap) {
    // A null source is used because this config only carries the memory and disk clear flags.
    val config = ImageConfigImpl.builder(null)
        .clearMemory()
        .clearDiskCache()
        .build()
    ImageLoader.clear(imgCtxWrap, config)
}

fun Any.getDrawable(
    imgCtxWrap: ImageContextWrap,
    width: Int = Int.MIN_VALUE,
    height: Int = Int.MIN_VALUE,
    block: GlideRequest<Drawable>.() -> Unit = {},
    glideCallback: GlideRequestOptions<Drawable>.() -> Unit = {}
) {
    val glideRequest = requestManagerOf(imgCtxWrap) ?: return
    val callback = GlideRequestOptions<Drawable>()
    glideCallback(callback)
    runOnBackground {
        // Same sequence as getBitmap, but the result type is Drawable.
        glideRequest.asDrawable()
            .apply(block)
            .load(this)
            .listener(GlideRequestListener(callback))
            .apply {
                if (width != 0 && height != 0) {
                    submit(width, height)
                }
            }
    }
}

fun Any.getFile(
    imgCtxWrap: ImageContextWrap,
    width: Int = Int.MIN_VALUE,
    height: Int = Int.MIN_VALUE,
    block: GlideRequest<File>.() -> Unit = {},
    glideCallback: GlideRequestOptions<File>.() -> Unit = {}
) {
    val glideRequest = requestManagerOf(imgCtxWrap) ?: return
    val callback = GlideRequestOptions<File>()
    glideCallback(callback)
    runOnBackground {
        // Same sequence as getBitmap, but the listener receives a File.
        glideRequest.asFile()
            .apply(block)
            .load(this)
            .listener(GlideRequestListener(callback))
            .apply {
                if (width != 0 && height != 0) {
                    submit(width, height)
                }
            }
    }
}

fun Any.getGif(
    imgCtxWrap: ImageContextWrap,
    width: Int = Int.MIN_VALUE,
    height: Int = Int.MIN_VALUE,
    block: GlideRequest<GifDrawable>.() -> Unit = {},
    glideCallback: GlideRequestOptions<GifDrawable>.() -> Unit = {}
) {
    val glideRequest = requestManagerOf(imgCtxWrap) ?: return
    val callback = GlideRequestOptions<GifDrawable>()
    glideCallback(callback)
    runOnBackground {
        // Same sequence as getBitmap, but the result type is GifDrawable.
        glideRequest.asGif()
            .apply(block)
            .load(this)
            .listener(GlideRequestListener(callback))
            .apply {
                if (width != 0 && height != 0) {
                    submit(width, height)
                }
            }
    }
}

fun ImageView.loadCircleImage(
    uri: Any?,
    callback: GlideRequestOptions<Drawable>.() -> Unit = {}
) = loadImage(uri) {
    // Running the caller's block on this object keeps its listener callbacks; only options is
    // replaced just below.
    callback()

    // Replaces any options from callback, so centerCrop and circleCrop always run first and the caller's
    // own options are then applied on top.
    options = {
        centerCrop()
        circleCrop()

        (GlideRequestOptions<Drawable>().apply(callback)).options?.invoke(this)
    }
}

fun ImageView.loadImage(
    uri: Any?,
    imgCtxWrap: ImageContextWrap = this.imgCtxWrap,
    glideCallback: GlideRequestOptions<Drawable>.() -> Unit = {}
) {
    val callback = GlideRequestOptions<Drawable>().apply(glideCallback)

    val config = ImageConfigImpl.builder(uri)
    // Caller options go onto the builder before the listener and the target view are attached.
    callback.options?.invoke(config)
    ImageLoader.loadImage(
        imgCtxWrap,
        config
            .listener(GlideRequestListener(callback))
            .imageView(this)
            .build()
    )
}

/**
 * Returns the path of the written file, or null if the file could not be created or any error
 * occurs.
 */
fun Bitmap.saveBitmap(
    fileDirName: String = "SaveImg",
    fileName: String = "img.jpg",
    quality: Int = 80
): String? {
    return try {
        val file = getStorageFile(fileDirName, fileName)
        // If FileUtils.createOrExistsFile returns false for the file, nothing is written and null is returned.
        if (FileUtils.createOrExistsFile(file)) {
            val out = FileOutputStream(file)
            val bos = BufferedOutputStream(out)
            // quality runs from 0 to 100; JPEG has no alpha, so transparent pixels do not keep
            // their transparency.
            compress(Bitmap.CompressFormat.JPEG, quality, bos)
            out.flush()
            bos.flush()
            CloseUtils.closeIO(bos, out)
            file.path
        } else {
            null
        }
    } catch (e: Throwable) {
        // Any Throwable, including an OutOfMemoryError during compress, turns into null.
        null
    }
}

/**
 * 在后台线程加载 drawable 资源并做内存缓存，以弱引用持有 ImageView
 */
fun ImageView.loadDrawableResource(@DrawableRes drawableRes: Int) {
    // The view is held weakly, so a view that is discarded before the task ends can still be
    // collected, and setImageDrawable is then skipped.
    val weakImageView = WeakReference(this)

    ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<DrawableResult>() {
        override fun doInBackground(): DrawableResult {
            // The cache key is the resource id as a decimal string, so an id of 42 is stored under
            // "42".
            val cachedDrawable = CacheMemoryStaticUtils.get<Drawable?>(drawableRes.toString())
            return if (cachedDrawable != null) {
                DrawableResult(drawable = cachedDrawable, shouldCache = false)
            } else {
                // getDrawable may return null; onSuccess then does nothing and nothing is cached.
                DrawableResult(
                    drawable = ContextCompat.getDrawable(Utils.getApp(), drawableRes),
                    shouldCache = true
                )
            }
        }

        override fun onSuccess(result: DrawableResult) {
            // The drawable is cached even if the view is gone, and later calls for the same id
            // reuse this same Drawable instance.
            result.drawable?.let { drawable ->
                weakImageView.get()?.setImageDrawable(drawable)
                if (result.shouldCache) {
                    CacheMemoryStaticUtils.put(drawableRes.toString(), drawable)
                }
            }
        }
    })
}

@SuppressLint("ResourceType")
fun View.viewToBitmap(isExactly: Boolean = true): Bitmap? {
    // Width is always exactly the screen width. Height is either exactly the screen height, or at
    // most max(10000, screen height) so that tall content can grow.
    measure(
        View.MeasureSpec.makeMeasureSpec(appScreenWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(
            if (isExactly) appScreenHeight else max(10000, appScreenHeight),
            if (isExactly) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
        )
    )
    layout(0, 0, measuredWidth, measuredHeight)
    // RGB_565 stores no alpha, so the canvas is filled white before drawing; a measured width or
    // height of 0 makes createBitmap throw.
    var bitmap: Bitmap? = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.RGB_565)
    bitmap?.let {
        val canvas = Canvas(it)
        canvas.drawColor(Color.WHITE)
        draw(canvas)
    } ?: let {
        bitmap = null
    }
    return bitmap
}
