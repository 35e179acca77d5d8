/*
 * Subclass of Glide's RequestManager that makes every request builder it produces a GlideRequest
 * and stores its default options as ImageOptions. The as override is the one place where builders
 * are created; the inherited asBitmap, asDrawable, load and download paths reach it, and the casts
 * in the other overrides depend on that. Default options given to the manager pass through
 * setRequestOptions, which converts plain RequestOptions into ImageOptions.
 */
package com.welsalix.fly.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 自定义 RequestManager
 */
public class ImageRequestManager extends com.bumptech.glide.RequestManager {

    public ImageRequestManager(@NonNull com.bumptech.glide.Glide glide,
                               @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode,
                               @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // A new builder on every call, bound to this manager so that its requests follow the
        // manager's lifecycle; resourceClass decides what the request decodes into.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        // An ImageOptions is stored as given; any other RequestOptions is copied onto a fresh
        // ImageOptions with apply, so the defaults held by the manager are always of that type.
        if (options instanceof ImageOptions) {
            super.setRequestOptions(options);
        } else {
            ImageOptions imageOptions = new ImageOptions().apply(options);
            super.setRequestOptions(imageOptions);
        }
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
        // Merges the given options on top of the current defaults. Glide returns this manager, so
        // the cast matches.
        return (ImageRequestManager) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
        // Replaces the defaults; in Glide this goes through setRequestOptions, so the conversion
        // to ImageOptions above applies here as well.
        return (ImageRequestManager) super.setDefaultRequestOptions(options);
    }

    @NonNull
    @Override
    public ImageRequestManager addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> listener) {
        // The listener is added to every request that this manager starts.
        return (ImageRequestManager) super.addDefaultRequestListener(listener);
    }

    //<editor-fold desc="Get">
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Glide builds this through as(Bitmap.class) and then adds bitmap decoding options, so the
        // object comes from the as override above.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        // Loads the model's original data into the disk cache and gives back the cached File,
        // without decoding it into an image.
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }
    //</editor-fold>

    //<editor-fold desc="Load">
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer model) {
        // The id may name either a drawable resource or a raw resource.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Glide chooses how to load the model from the model loaders registered for its runtime
        // class.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap model) {
        // In Glide, a Bitmap model also turns off disk caching for the request, because the data
        // is already in memory.
        return (GlideRequest<Drawable>) super.load(model);
    }
    //</editor-fold>
}
