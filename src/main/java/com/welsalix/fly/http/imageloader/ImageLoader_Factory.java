/*
 * Supplies ImageLoader objects to Dagger: get() builds a bare ImageLoader with newInstance() and
 * then sets its strategy field through ImageLoader_MembersInjector. Each get() call makes a new
 * ImageLoader and asks the provider for a strategy, because nothing here caches the result.
 */
package com.welsalix.fly.http.imageloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<BaseImageLoaderStrategy<?>> mStrategyProvider;

  public ImageLoader_Factory(Provider<BaseImageLoaderStrategy<?>> mStrategyProvider) {
    this.mStrategyProvider = mStrategyProvider;
  }

  @Override
  public ImageLoader get() {
    ImageLoader instance = newInstance();
    // Field injection runs only after the no-argument constructor has returned, so the constructor
    // itself cannot see mStrategy.
    ImageLoader_MembersInjector.injectMStrategy(instance, mStrategyProvider.get());
    return instance;
  }

  public static ImageLoader_Factory create(
      Provider<BaseImageLoaderStrategy<?>> mStrategyProvider) {
    return new ImageLoader_Factory(mStrategyProvider);
  }

  public static ImageLoader newInstance() {
    return new ImageLoader();
  }
}
