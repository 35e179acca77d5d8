/*
 * Supplies the GsonModule.GsonConfigOptions held by the stored AppComponent, reading it through
 * the static provideServiceConfig on every get() call.
 */
package com.welsalix.fly.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceConfigFactory implements dagger.internal.Factory<GsonModule.GsonConfigOptions> {
  public final AppComponent appComponent;

  public ServiceConfigFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  @Nullable
  public GsonModule.GsonConfigOptions get() {
    return provideServiceConfig(appComponent);
  }

  public static ServiceConfigFactory create(AppComponent appComponent) {
    return new ServiceConfigFactory(appComponent);
  }

  @Nullable
  public static GsonModule.GsonConfigOptions provideServiceConfig(AppComponent appComponent) {
    // There is no Preconditions check, so when the component has no Gson options the factory
    // returns null, which its @Nullable marks permit.
    return appComponent.serviceConfig();
  }
}
