/*
 * Assembles the OkHttpClient from six inputs, each taken from its own Provider: the Application,
 * the global config, a client builder, the interceptor list, the global HTTP handler and the
 * executor service. The constructor only stores the providers. get() resolves all six in declared
 * order and passes the values through the static provideOkHttpClient to
 * ApiModule.provideOkHttpClient, which builds the client. A null client from ApiModule is rejected
 * with a NullPointerException.
 */
package com.welsalix.fly.di.module;

import android.app.Application;

import com.welsalix.fly.http.GlobalHttpHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OkHttpClientFactory2 implements dagger.internal.Factory<OkHttpClient> {
  public final Provider<Application> applicationProvider;

  public final Provider<ApiModule.GlobalConfigModule> configProvider;

  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<List<Interceptor>> interceptorsProvider;

  public final Provider<GlobalHttpHandler> handlerProvider;

  public final Provider<ExecutorService> executorProvider;

  public OkHttpClientFactory2(Provider<Application> applicationProvider,
                              Provider<ApiModule.GlobalConfigModule> configProvider,
                              Provider<OkHttpClient.Builder> builderProvider,
                              Provider<List<Interceptor>> interceptorsProvider,
                              Provider<GlobalHttpHandler> handlerProvider,
                              Provider<ExecutorService> executorProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.builderProvider = builderProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.handlerProvider = handlerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All six providers are queried and ApiModule.provideOkHttpClient is called again on every
    // get(). This class keeps no result, so any single-instance behavior must come from how the
    // factory is used. If a provider throws, the build stops before ApiModule is reached.
    return provideOkHttpClient(applicationProvider.get(), configProvider.get(), builderProvider.get(), interceptorsProvider.get(), handlerProvider.get(), executorProvider.get());
  }

  public static OkHttpClientFactory2 create(Provider<Application> applicationProvider,
                                             Provider<ApiModule.GlobalConfigModule> configProvider,
                                             Provider<OkHttpClient.Builder> builderProvider,
                                             Provider<List<Interceptor>> interceptorsProvider,
                                             Provider<GlobalHttpHandler> handlerProvider,
                                             Provider<ExecutorService> executorProvider) {
    return new OkHttpClientFactory2(applicationProvider, configProvider, builderProvider, interceptorsProvider, handlerProvider, executorProvider);
  }

  /**
   * This method is static so code that already holds the six values can build the client without
   * providers. The values are passed on in the same order, and none of the inputs is checked for
   * null here.
   */
  public static OkHttpClient provideOkHttpClient(Application application,
                                                 ApiModule.GlobalConfigModule configModule, OkHttpClient.Builder builder,
                                                 List<Interceptor> interceptors,
                                                 GlobalHttpHandler handler,
                                                 ExecutorService executorService) {
    // checkNotNullFromProvides throws if ApiModule returns null, so get() never hands back a null
    // client.
    return Preconditions.checkNotNullFromProvides(ApiModule.provideOkHttpClient(application, configModule, builder, interceptors, handler, executorService));
  }
}
