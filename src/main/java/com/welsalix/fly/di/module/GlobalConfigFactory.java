/*
 * Returns the ApiModule.GlobalConfigModule taken from the stored AppComponent whenever get() is
 * called. It is the same type that OkHttpClientFactory2 receives through its configProvider.
 */
package com.welsalix.fly.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GlobalConfigFactory implements dagger.internal.Factory<ApiModule.GlobalConfigModule> {
  public final AppComponent appComponent;

  public GlobalConfigFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  @Nullable
  public ApiModule.GlobalConfigModule get() {
    return provideGlobalConfig(appComponent);
  }

  public static GlobalConfigFactory create(AppComponent appComponent) {
    return new GlobalConfigFactory(appComponent);
  }

  @Nullable
  public static ApiModule.GlobalConfigModule provideGlobalConfig(AppComponent appComponent) {
    // Unlike the non-null factories, this method returns a null result unchanged, as the @Nullable
    // marks allow.
    return appComponent.globalConfig();
  }
}
