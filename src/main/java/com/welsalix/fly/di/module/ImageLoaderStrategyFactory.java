/*
 * Provides the image loader strategy by reading it from the stored AppComponent on each get(). The
 * wildcard type lets any BaseImageLoaderStrategy subtype held by the component be returned through
 * this one factory.
 */
package com.welsalix.fly.di.module;

import com.welsalix.fly.http.imageloader.BaseImageLoaderStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderStrategyFactory implements dagger.internal.Factory<BaseImageLoaderStrategy<?>> {
  public final AppComponent appComponent;

  public ImageLoaderStrategyFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  @Nullable
  public BaseImageLoaderStrategy<?> get() {
    return provideImageLoaderStrategy(appComponent);
  }

  public static ImageLoaderStrategyFactory create(AppComponent appComponent) {
    return new ImageLoaderStrategyFactory(appComponent);
  }

  @Nullable
  public static BaseImageLoaderStrategy<?> provideImageLoaderStrategy(AppComponent appComponent) {
    // The strategy is returned without a null check, so a component that sets no strategy yields
    // null to the caller.
    return appComponent.imageLoaderStrategy();
  }
}
