/*
 * Supplies the cache directory File by passing each get() call to the stored AppComponent. A
 * missing directory is rejected rather than handed on.
 */
package com.welsalix.fly.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheDirFactory implements dagger.internal.Factory<File> {
  public final AppComponent appComponent;

  public CacheDirFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public File get() {
    return provideCacheDir(appComponent);
  }

  public static CacheDirFactory create(AppComponent appComponent) {
    return new CacheDirFactory(appComponent);
  }

  public static File provideCacheDir(AppComponent appComponent) {
    // checkNotNullFromProvides throws a NullPointerException if the component returns null, so
    // callers of get() can rely on a non-null File.
    return Preconditions.checkNotNullFromProvides(appComponent.cacheDir());
  }
}
