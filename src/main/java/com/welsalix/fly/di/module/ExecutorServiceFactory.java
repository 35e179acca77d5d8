/*
 * Supplies the ExecutorService by asking the stored AppComponent for it on each get() call. The
 * call goes through the static provideExecutorService, so code can get the same result without an
 * instance.
 */
package com.welsalix.fly.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExecutorServiceFactory implements dagger.internal.Factory<ExecutorService> {
  public final AppComponent appComponent;

  public ExecutorServiceFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService(appComponent);
  }

  public static ExecutorServiceFactory create(AppComponent appComponent) {
    return new ExecutorServiceFactory(appComponent);
  }

  public static ExecutorService provideExecutorService(AppComponent appComponent) {
    // Null is not allowed here: checkNotNullFromProvides throws if the component gives back no
    // executor.
    return Preconditions.checkNotNullFromProvides(appComponent.executorService());
  }
}
