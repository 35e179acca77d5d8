/*
 * Builds the String-to-Object cache service by taking the Application from its provider and
 * passing it, with the stored AppComponent, to the component's cache method. The Application is
 * fetched inside get() and not at construction, so the provider only has to be ready when the
 * cache is first requested.
 */
package com.welsalix.fly.di.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.welsalix.fly.integration.cache.CacheStore;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory2 implements dagger.internal.Factory<CacheStore.CacheService<String, Object>> {
  public final AppComponent appComponent;

  public final Provider<Application> applicationProvider;

  public CacheFactory2(AppComponent appComponent, Provider<Application> applicationProvider) {
    this.appComponent = appComponent;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheStore.CacheService<String, Object> get() {
    // applicationProvider.get() runs on every call, and any reuse of the Application is left to
    // that provider.
    return provideCache(appComponent, applicationProvider.get());
  }

  public static CacheFactory2 create(AppComponent appComponent,
                                     Provider<Application> applicationProvider) {
    return new CacheFactory2(appComponent, applicationProvider);
  }

  public static CacheStore.CacheService<String, Object> provideCache(AppComponent appComponent,
                                                                     Application application) {
    // A null cache from the component fails at once with a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(appComponent.cache(application));
  }
}
