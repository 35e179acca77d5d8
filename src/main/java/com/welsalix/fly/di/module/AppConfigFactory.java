/*
 * Supplies the ApiModule.ConfigModule on demand by asking the stored AppComponent for it each time
 * get() runs. The constructor and create() only keep that component, and get() goes through the
 * static provideAppConfig.
 */
package com.welsalix.fly.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppConfigFactory implements dagger.internal.Factory<ApiModule.ConfigModule> {
  public final AppComponent appComponent;

  public AppConfigFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  @Nullable
  public ApiModule.ConfigModule get() {
    return provideAppConfig(appComponent);
  }

  public static AppConfigFactory create(AppComponent appComponent) {
    return new AppConfigFactory(appComponent);
  }

  @Nullable
  public static ApiModule.ConfigModule provideAppConfig(AppComponent appComponent) {
    // There is no null check, so a null config from the component is returned as is, as the
    // @Nullable on both methods allows.
    return appComponent.appConfig();
  }
}
