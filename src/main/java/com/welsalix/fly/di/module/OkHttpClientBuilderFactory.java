/*
 * Supplies an OkHttpClient.Builder by calling ApiModule.provideOkHttpClientBuilder on every get()
 * call. The factory has no dependencies, so create() always returns the one shared instance held
 * by InstanceHolder rather than building a new factory.
 */
package com.welsalix.fly.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OkHttpClientBuilderFactory implements dagger.internal.Factory<OkHttpClient.Builder> {
  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder();
  }

  public static OkHttpClientBuilderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder() {
    return Preconditions.checkNotNullFromProvides(ApiModule.provideOkHttpClientBuilder());
  }

  /**
   * The static instance is created when InstanceHolder is first initialized, for example on the
   * first create() call. Java class initialization runs only once, so only one factory exists.
   */
  public static final class InstanceHolder {
    public static final OkHttpClientBuilderFactory instance = new OkHttpClientBuilderFactory();

    private InstanceHolder() {
    }

    public static OkHttpClientBuilderFactory getInstance() {
      return instance;
    }
  }
}
