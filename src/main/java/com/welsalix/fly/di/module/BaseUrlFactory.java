/*
 * Hands out the base HttpUrl by reading it from the stored AppComponent on every get(). This class
 * keeps no copy, so each call returns whatever the component gives at that moment.
 */
package com.welsalix.fly.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BaseUrlFactory implements dagger.internal.Factory<HttpUrl> {
  public final AppComponent appComponent;

  public BaseUrlFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  @Nullable
  public HttpUrl get() {
    return provideBaseUrl(appComponent);
  }

  public static BaseUrlFactory create(AppComponent appComponent) {
    return new BaseUrlFactory(appComponent);
  }

  @Nullable
  public static HttpUrl provideBaseUrl(AppComponent appComponent) {
    // A null URL passes straight through, because this path skips the Preconditions check that the
    // non-null factories use.
    return appComponent.baseUrl();
  }
}
