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
        // Every typed request is built as a GlideRequest, which is what lets the casts in the
        // getters and load methods below succeed.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public void OoooOOo(@NonNull RequestOptions options) {
        // Stored options are kept as ImageOptions so that later casts of the manager's defaults to
        // ImageOptions succeed.
        if (options instanceof ImageOptions) {
            super.OoooOOo(options);
        } else {
            // A plain RequestOptions is copied into a new ImageOptions, so the caller's object is
            // not stored and later changes to it have no effect here.
            ImageOptions imageOptions = new ImageOptions().apply(options);
            super.OoooOOo(imageOptions);
        }
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager OooOOoo(@NonNull RequestOptions options) {
        // The override keeps the parent's synchronized marking so updates to the default options
        // stay guarded by this manager's lock.
        return (ImageRequestManager) super.OooOOoo(options);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager o000oOoO(@NonNull RequestOptions options) {
        return (ImageRequestManager) super.o000oOoO(options);
    }

    @NonNull
    @Override
    public ImageRequestManager addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> listener) {
        return (ImageRequestManager) super.addDefaultRequestListener(listener);
    }

    //<editor-fold desc="Get">
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> OooOo0() {
        return (GlideRequest<Bitmap>) super.OooOo0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> OooOo0O() {
        return (GlideRequest<Drawable>) super.OooOo0O();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> OooOo0o() {
        return (GlideRequest<File>) super.OooOo0o();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> OooOo() {
        return (GlideRequest<GifDrawable>) super.OooOo();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> OooOoOO(@Nullable Object model) {
        return (GlideRequest<File>) super.OooOoOO(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> OooOoo0() {
        return (GlideRequest<File>) super.OooOoo0();
    }
    //</editor-fold>

    //<editor-fold desc="Load">
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable model) {
        // These casts depend on as() above returning GlideRequest, since the parent builds its
        // requests through as().
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL model) {
        // Kept deprecated to match the parent's URL overload.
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
        // The Integer is read as a drawable or raw resource id, as the annotations state.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> OooOOO(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.OooOOO(model);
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
        return (GlideRequest<Drawable>) super.load(model);
    }
    //</editor-fold>
}
