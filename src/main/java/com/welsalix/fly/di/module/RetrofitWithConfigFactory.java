/*
 * Produces a Retrofit by passing six values, each supplied by a provider, to
 * ApiModule.provideRetrofit: the Application, the ApiModule.ConfigModule, a Retrofit.Builder, the
 * OkHttpClient, the base HttpUrl and Gson. Its inputs and flow are the same as RetrofitFactory's.
 * The only difference is that it calls ApiModule's own provideRetrofit rather than the
 * RetrofitHolder one, so choosing between the two factories changes which build code runs, not
 * what is injected.
 */
package com.welsalix.fly.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetrofitWithConfigFactory implements dagger.internal.Factory<Retrofit> {
  public final Provider<Application> applicationProvider;

  public final Provider<ApiModule.ConfigModule> configProvider;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<HttpUrl> urlProvider;

  public final Provider<Gson> gsonProvider;

  public RetrofitWithConfigFactory(Provider<Application> applicationProvider,
                                   Provider<ApiModule.ConfigModule> configProvider,
                                   Provider<Retrofit.Builder> builderProvider,
                                   Provider<OkHttpClient> clientProvider,
                                   Provider<HttpUrl> urlProvider,
                                   Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are resolved on each call in the order application, config, builder, client,
    // URL, Gson. A provider that throws stops the build before ApiModule is reached, and no result
    // is cached here.
    return provideRetrofit(applicationProvider.get(), configProvider.get(), builderProvider.get(), clientProvider.get(), urlProvider.get(), gsonProvider.get());
  }

  public static RetrofitWithConfigFactory create(Provider<Application> applicationProvider,
                                                 Provider<ApiModule.ConfigModule> configProvider,
                                                 Provider<Retrofit.Builder> builderProvider,
                                                 Provider<OkHttpClient> clientProvider,
                                                 Provider<HttpUrl> urlProvider,
                                                 Provider<Gson> gsonProvider) {
    return new RetrofitWithConfigFactory(applicationProvider, configProvider, builderProvider, clientProvider, urlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(Application application, ApiModule.ConfigModule configModule,
                                         Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl,
                                         Gson gson) {
    // The inputs are not checked here. The method only verifies that ApiModule returned a
    // Retrofit, and throws a NullPointerException from checkNotNullFromProvides if it returned
    // null.
    return Preconditions.checkNotNullFromProvides(ApiModule.provideRetrofit(application, configModule, builder, client, httpUrl, gson));
  }
}
