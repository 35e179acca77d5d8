/*
 * Looks up the GlobalHttpHandler from the stored AppComponent each time get() runs. The static
 * provideGlobalHttpHandler makes the actual call, so it can be used without building a factory.
 */
package com.welsalix.fly.di.module;

import com.welsalix.fly.http.GlobalHttpHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GlobalHttpHandlerFactory implements dagger.internal.Factory<GlobalHttpHandler> {
  public final AppComponent appComponent;

  public GlobalHttpHandlerFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  @Nullable
  public GlobalHttpHandler get() {
    return provideGlobalHttpHandler(appComponent);
  }

  public static GlobalHttpHandlerFactory create(AppComponent appComponent) {
    return new GlobalHttpHandlerFactory(appComponent);
  }

  @Nullable
  public static GlobalHttpHandler provideGlobalHttpHandler(AppComponent appComponent) {
    // There is no null check, so a component without a handler yields null, and that null goes as
    // is to whoever called get().
    return appComponent.globalHttpHandler();
  }
}
