package com.welsalix.fly.imageloader.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * RequestBuilder subclass that narrows every chained call's return type to GlideRequest, so fluent
 * chains keep this type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies state from another builder while changing the transcode type; used when switching the
     * result class.
     */
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
                        @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o00O0O() {
        // Each override only casts the parent's result; this holds because the parent returns this
        // builder or a clone of it, which keeps the runtime type.
        return (GlideRequest<TranscodeType>) super.o00O0O();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o0000oO(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.o0000oO(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOO0() {
        return (GlideRequest<TranscodeType>) super.OooOO0();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooO0oO() {
        return (GlideRequest<TranscodeType>) super.OooO0oO();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooO0oo() {
        return (GlideRequest<TranscodeType>) super.OooO0oo();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooO() {
        return (GlideRequest<TranscodeType>) super.OooO();
    }

    /**
     * The clone is a GlideRequest because Object.clone keeps the runtime class, which makes the
     * cast valid.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOOOo() {
        return (GlideRequest<TranscodeType>) super.OooOOOo();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOOoo() {
        return (GlideRequest<TranscodeType>) super.OooOOoo();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOo00() {
        return (GlideRequest<TranscodeType>) super.OooOo00();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOo0o(@IntRange(from = 0, to = 100) int value) {
        // Value must lie within 0 to 100, as the annotation states.
        return (GlideRequest<TranscodeType>) super.OooOo0o(value);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> o0000Oo0(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.o0000Oo0(thumbnailRequest);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOoO0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.OooOoO0(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o0000Oo(Object o) {
        return (GlideRequest<TranscodeType>) super.o0000Oo(o);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOoO(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.OooOoO(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOoo0() {
        return (GlideRequest<TranscodeType>) super.OooOoo0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOoOO(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.OooOoOO(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
        // Frame value must not be negative.
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> o0000OoO() {
        // Builds a new File-typed request from this one, then applies the stored o0ooOOo options
        // on top.
        return new GlideRequest<>(File.class, this).apply(o0ooOOo);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o000(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.o000(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooO0o(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.OooO0o(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOOO(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.OooOOO(model);
    }

    /**
     * Accepts drawable or raw resource ids; null is allowed by the annotation.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable URL model) {
        // Deprecated in the parent as well; kept so existing callers still receive a GlideRequest.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> o0OoOo0() {
        return (GlideRequest<TranscodeType>) super.o0OoOo0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> ooOO(boolean skip) {
        return (GlideRequest<TranscodeType>) super.ooOO(skip);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o0ooOO0(int value) {
        return (GlideRequest<TranscodeType>) super.o0ooOO0(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> oo000o(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.oo000o(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o00Oo0() {
        return (GlideRequest<TranscodeType>) super.o00Oo0();
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> o00oO0O(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.o00oO0O(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o0OOO0o(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.o0OOO0o(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,
                                               @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o000000o(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Multiplier must be within 0.0 to 1.0, as the annotation states.
        return (GlideRequest<TranscodeType>) super.o000000o(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o000OO00(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.o000OO00(thumbnailRequest);
    }

    @CheckResult
    @NonNull
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> o000O(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.o000O(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> requests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(requests);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(requests);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> o0000Ooo(@NonNull Class<Y> resourceClass,
                                                    @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.o0000Ooo(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o00000O(@IntRange(from = 0) int value) {
        // Value must not be negative.
        return (GlideRequest<TranscodeType>) super.o00000O(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o00000oo(@NonNull Transformation<Bitmap>... transformations) {
        // Varargs of transformations; their order is the order the parent receives them.
        return (GlideRequest<TranscodeType>) super.o00000oo(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> o0000(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.o0000(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o0000oo(boolean flag) {
        return (GlideRequest<TranscodeType>) super.o0000oo(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o00o0O() {
        return (GlideRequest<TranscodeType>) super.o00o0O();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o00Ooo() {
        return (GlideRequest<TranscodeType>) super.o00Ooo();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o0ooOoO(@DrawableRes int value) {
        return (GlideRequest<TranscodeType>) super.o0ooOoO(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o00000(boolean flag) {
        return (GlideRequest<TranscodeType>) super.o00000(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o00000OO(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.o00000OO(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o0000O00(boolean flag) {
        return (GlideRequest<TranscodeType>) super.o0000O00(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> OooOo(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.OooOo(resourceId);
    }

    /**
     * Main constructor used when a request manager starts a new request for the given transcode
     * class.
     */
    public GlideRequest(@NonNull Glide glide,
                        @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
