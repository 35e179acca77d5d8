/*
 * Builds a Retrofit from six values, each drawn from its own Provider: the Application, the
 * ApiModule.ConfigModule, a Retrofit.Builder, the OkHttpClient, the base HttpUrl and Gson. The
 * constructor only stores the providers. get() resolves them in declared order and passes them
 * through the static provideRetrofit to ApiModule.RetrofitHolder.provideRetrofit. It takes the
 * same inputs as RetrofitWithConfigFactory but calls the RetrofitHolder method instead of
 * ApiModule.provideRetrofit.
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
public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  public final Provider<Application> applicationProvider;

  public final Provider<ApiModule.ConfigModule> configProvider;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<HttpUrl> urlProvider;

  public final Provider<Gson> gsonProvider;

  public RetrofitFactory(Provider<Application> applicationProvider,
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
    // All six providers are queried on every get() and nothing is cached here. Whether the same
    // Retrofit comes back each time depends on RetrofitHolder and on how this factory is used. A
    // provider that throws stops the call before RetrofitHolder runs.
    return provideRetrofit(applicationProvider.get(), configProvider.get(), builderProvider.get(), clientProvider.get(), urlProvider.get(), gsonProvider.get());
  }

  public static RetrofitFactory create(Provider<Application> applicationProvider,
                                       Provider<ApiModule.ConfigModule> configProvider,
                                       Provider<Retrofit.Builder> builderProvider,
                                       Provider<OkHttpClient> clientProvider,
                                       Provider<HttpUrl> urlProvider,
                                       Provider<Gson> gsonProvider) {
    return new RetrofitFactory(applicationProvider, configProvider, builderProvider, clientProvider, urlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(Application application, ApiModule.ConfigModule configModule,
                                         Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl,
                                         Gson gson) {
    // The values reach RetrofitHolder in the order they were received. Only the returned Retrofit
    // is null-checked, and a null one raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.RetrofitHolder.provideRetrofit(application, configModule, builder, client, httpUrl, gson));
  }
}
