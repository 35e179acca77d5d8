/*
 * Provides a Retrofit.Builder by calling ApiModule.provideRetrofitBuilder each time get() runs.
 * The factory holds no dependencies and no state, so create() returns the single instance kept in
 * InstanceHolder.
 */
package com.welsalix.fly.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetrofitBuilderFactory2 implements dagger.internal.Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public static RetrofitBuilderFactory2 create() {
    return InstanceHolder.getInstance();
  }

  public static Retrofit.Builder provideRetrofitBuilder() {
    // A null builder from ApiModule makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(ApiModule.provideRetrofitBuilder());
  }

  public static final class InstanceHolder {
    public static final RetrofitBuilderFactory2 instance = new RetrofitBuilderFactory2();

    private InstanceHolder() {
    }

    public static RetrofitBuilderFactory2 getInstance() {
      return instance;
    }
  }
}
