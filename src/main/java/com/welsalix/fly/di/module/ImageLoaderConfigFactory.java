/*
 * Supplies the RepositoryService.ImageLoaderConfig by passing each get() call to the stored
 * AppComponent through the static provideImageLoaderConfig. The factory holds no state beyond that
 * component reference.
 */
package com.welsalix.fly.di.module;

import com.welsalix.fly.integration.RepositoryService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderConfigFactory implements dagger.internal.Factory<RepositoryService.ImageLoaderConfig> {
  public final AppComponent appComponent;

  public ImageLoaderConfigFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  @Nullable
  public RepositoryService.ImageLoaderConfig get() {
    return provideImageLoaderConfig(appComponent);
  }

  public static ImageLoaderConfigFactory create(AppComponent appComponent) {
    return new ImageLoaderConfigFactory(appComponent);
  }

  @Nullable
  public static RepositoryService.ImageLoaderConfig provideImageLoaderConfig(AppComponent appComponent) {
    // The result may be null and is not checked, which matches the @Nullable on get() and on this
    // method.
    return appComponent.imageLoaderConfig();
  }
}
