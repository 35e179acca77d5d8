/*
 * Wraps Glide's RequestOptions so that every option call returns ImageOptions instead of the base
 * type, letting callers chain options without casts. Each with... factory makes a fresh instance
 * and applies one option. A second group of static methods hands out shared, locked presets for
 * common transforms and for turning off animation; each is built on first use and kept in a public
 * static field. The instance overrides call the superclass and cast the result. The cast holds
 * because Glide's option methods return either this object or a clone of it, and cloning keeps the
 * runtime class ImageOptions.
 */
package com.welsalix.fly.imageloader.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * glide 图片加载参数配置
 */
public final class ImageOptions extends RequestOptions implements Cloneable {
    /**
     * Presets shared by every caller, filled on first request; null means that preset has not been
     * asked for yet. Each is finished with autoClone, which also locks it, so a later option call
     * on a preset gives back a changed copy and leaves the shared instance as it was.
     */
    public static ImageOptions fitCenterCache;
    public static ImageOptions centerInsideCache;
    public static ImageOptions centerCropCache;
    public static ImageOptions circleCropCache;
    public static ImageOptions noTransformCache;
    public static ImageOptions noAnimationCache;

    @CheckResult
    @NonNull
    public static ImageOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        // The with... factories build a new unlocked instance on every call, so the result is
        // never shared and can be changed further, unlike the cached presets below.
        return new ImageOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPlaceholder(@Nullable Drawable drawable) {
        return new ImageOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withErrorResource(@DrawableRes int resId) {
        return new ImageOptions().error(resId);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withError(@Nullable Drawable drawable) {
        return new ImageOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withFallbackResource(@DrawableRes int resId) {
        return new ImageOptions().fallback(resId);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDiskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return new ImageOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPriority(@NonNull Priority priority) {
        return new ImageOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withOverrideSize(int size) {
        // Glide's override(size) uses the one value for width and height, so withOverrideSize(200)
        // asks for the same size as withOverrideDimensions(200, 200).
        return new ImageOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withOverrideDimensions(int width, int height) {
        return new ImageOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withSignature(@NonNull com.bumptech.glide.load.Key key) {
        return new ImageOptions().signature(key);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The target size is scaled by this fraction: 0.5 on a 400 by 300 target asks for 200 by
        // 150. Glide throws IllegalArgumentException for values below 0 or above 1.
        return new ImageOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static <T> ImageOptions withOption(@NonNull com.bumptech.glide.load.Option<T> key,
                                              @NonNull T value) {
        // The value's type is tied to the Option's type parameter, so a value of the wrong type
        // fails to compile.
        return new ImageOptions().set(key, value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return new ImageOptions().format(decodeFormat);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withFrameDuration(@IntRange(from = 0) long frameTimeMicros) {
        // Time in microseconds of the video frame to decode.
        return new ImageOptions().frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return new ImageOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withTimeout(@IntRange(from = 0) int timeout) {
        return new ImageOptions().timeout(timeout);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return new ImageOptions().encodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withCompressionQuality(@IntRange(from = 0, to = 100) int quality) {
        // Quality from 0 to 100, used when Glide encodes bitmaps with the chosen compress format.
        return new ImageOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withSkipMemoryCache(boolean skipMemoryCache) {
        return new ImageOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withResourceType(@NonNull Class<?> resClass) {
        // Sets the resource class to decode into, for example Bitmap.class.
        return new ImageOptions().decode(resClass);
    }

    @CheckResult
    @NonNull
    public static ImageOptions noAnimation() {
        if (noAnimationCache == null) {
            // autoClone must come after dontAnimate. In the other order, dontAnimate would run on
            // an instance that is already auto-cloning, return a changed copy, and leave the
            // cached preset without the option.
            noAnimationCache = new ImageOptions().dontAnimate().autoClone();
        }
        return noAnimationCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions fitCenterTransform() {
        if (fitCenterCache == null) {
            // Same build order as noAnimation: the transform is set first, then autoClone locks
            // the instance.
            fitCenterCache = new ImageOptions().fitCenter().autoClone();
        }
        return fitCenterCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerInsideTransform() {
        if (centerInsideCache == null) {
            centerInsideCache = new ImageOptions().centerInside().autoClone();
        }
        return centerInsideCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerCropTransform() {
        if (centerCropCache == null) {
            centerCropCache = new ImageOptions().centerCrop().autoClone();
        }
        return centerCropCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions circleCropTransform() {
        if (circleCropCache == null) {
            circleCropCache = new ImageOptions().circleCrop().autoClone();
        }
        return circleCropCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions noTransform() {
        if (noTransformCache == null) {
            // Clears any transformation, so images are shown without the scaling or cropping that
            // Glide would otherwise apply to fit the view.
            noTransformCache = new ImageOptions().dontTransform().autoClone();
        }
        return noTransformCache;
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions fitCenter() {
        return (ImageOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @Override
    @NonNull
    public ImageOptions lock() {
        // After lock, further option calls throw IllegalStateException unless autoClone is also
        // set; in that case they return copies.
        return (ImageOptions) super.lock();
    }

    @CheckResult
    @Override
    public ImageOptions clone() {
        // Object.clone keeps the runtime class, so the cast cannot fail; Glide returns the copy
        // unlocked and with auto-clone off, so the copy can be changed even when it comes from a
        // locked preset.
        return (ImageOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions dontAnimate() {
        return (ImageOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges the options that the other object has set into this one. ImageRequestManager uses
        // this to turn plain RequestOptions into ImageOptions.
        return (ImageOptions) super.apply(options);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions disallowHardwareConfig() {
        return (ImageOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions dontTransform() {
        // Removes transformations that were set earlier in the same chain.
        return (ImageOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return (ImageOptions) super.encodeQuality(value);
    }

    @Override
    @NonNull
    public ImageOptions autoClone() {
        // Turns on auto-cloning and locks the instance; the cached presets depend on both effects.
        return (ImageOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageOptions) super.encodeFormat(compressFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions error(@DrawableRes int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions error(@Nullable Drawable drawable) {
        // A null drawable is accepted and means no error image.
        return (ImageOptions) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions fallback(@Nullable Drawable drawable) {
        return (ImageOptions) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions placeholder(@DrawableRes int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions frame(@IntRange(from = 0) long value) {
        return (ImageOptions) super.frame(value);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions onlyRetrieveFromCache(boolean b) {
        // With true, a load that finds the image in neither the memory cache nor the disk cache
        // fails instead of fetching it from its source.
        return (ImageOptions) super.onlyRetrieveFromCache(b);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalCenterCrop() {
        // Optional variants apply the transform only to resource types that have a matching
        // transformation and skip the others; the non-optional ones throw for such types.
        return (ImageOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> ImageOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Registers the transformation only for the given resource class and skips other resource
        // types.
        return (ImageOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions override(int width, int height) {
        // Decodes at the given width and height instead of the size of the target view.
        return (ImageOptions) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions override(int size) {
        return (ImageOptions) super.override(size);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions fallback(@DrawableRes int resourceId) {
        return (ImageOptions) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions placeholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @NonNull
    @Override
    @SafeVarargs
    @CheckResult
    public final ImageOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Applies all the given transformations, in order, as one combined transformation.
        // @SafeVarargs is allowed only on final, static or private methods, which is why this
        // method is final.
        return (ImageOptions) super.transform(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (ImageOptions) super.signature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions theme(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions timeout(@IntRange(from = 0L) int value) {
        return (ImageOptions) super.timeout(value);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions useUnlimitedSourceGeneratorsPool(boolean isRequired) {
        return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(isRequired);
    }

    @NonNull
    @Override
    @SafeVarargs
    @Deprecated
    @CheckResult
    public final ImageOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Marked final for the same @SafeVarargs rule as transform above.
        return (ImageOptions) super.transforms(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions useAnimationPool(boolean isRequired) {
        return (ImageOptions) super.useAnimationPool(isRequired);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> ImageOptions set(@NonNull com.bumptech.glide.load.Option<Y> key, @NonNull Y value) {
        return (ImageOptions) super.set(key, value);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        // Sets which data Glide writes to its disk cache, for example the source data, the
        // transformed result, both or none.
        return (ImageOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions skipMemoryCache(boolean value) {
        // With true, the memory cache is bypassed for both reading and writing.
        return (ImageOptions) super.skipMemoryCache(value);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> ImageOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Used for a transformation on a resource type other than Bitmap; it is tied to that class
        // only.
        return (ImageOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions format(@NonNull DecodeFormat decodeFormat) {
        // Sets the preferred bitmap format for decoding; Glide treats it as a hint that the
        // decoder may not follow.
        return (ImageOptions) super.format(decodeFormat);
    }
}
