/*
 * Fills the mStrategy field of an ImageLoader that already exists. injectMembers asks the stored
 * provider for a strategy on every call. The static injectMStrategy lets ImageLoader_Factory pass
 * in a strategy it already holds, without building an injector.
 */
package com.welsalix.fly.http.imageloader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ImageLoader_MembersInjector implements MembersInjector<ImageLoader> {
  private final Provider<BaseImageLoaderStrategy<?>> mStrategyProvider;

  public ImageLoader_MembersInjector(Provider<BaseImageLoaderStrategy<?>> mStrategyProvider) {
    this.mStrategyProvider = mStrategyProvider;
  }

  public static MembersInjector<ImageLoader> create(
      Provider<BaseImageLoaderStrategy<?>> mStrategyProvider) {
    return new ImageLoader_MembersInjector(mStrategyProvider);
  }

  @Override
  public void injectMembers(ImageLoader instance) {
    injectMStrategy(instance, mStrategyProvider.get());
  }

  @InjectedFieldSignature("com.welsalix.fly.http.imageloader.ImageLoader.mStrategy")
  public static void injectMStrategy(ImageLoader instance,
      BaseImageLoaderStrategy<?> mStrategy) {
    // Writes the field directly, so mStrategy must be visible from this package. A null strategy
    // is stored as it is.
    instance.mStrategy = mStrategy;
  }
}
