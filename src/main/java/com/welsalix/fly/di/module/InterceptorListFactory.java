/*
 * Hands out the list of OkHttp interceptors held by the stored AppComponent, reading it again on
 * each get() through the static provideInterceptors. The list type matches the
 * interceptorsProvider that OkHttpClientFactory2 takes.
 */
package com.welsalix.fly.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import okhttp3.Interceptor;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InterceptorListFactory implements dagger.internal.Factory<List<Interceptor>> {
  public final AppComponent appComponent;

  public InterceptorListFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  @Nullable
  public List<Interceptor> get() {
    return provideInterceptors(appComponent);
  }

  public static InterceptorListFactory create(AppComponent appComponent) {
    return new InterceptorListFactory(appComponent);
  }

  @Nullable
  public static List<Interceptor> provideInterceptors(AppComponent appComponent) {
    // The list goes back exactly as the component returns it, possibly null, with nothing wrapped
    // or checked here.
    return appComponent.interceptors();
  }
}
