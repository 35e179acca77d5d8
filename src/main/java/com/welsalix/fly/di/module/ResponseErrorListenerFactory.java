/*
 * Supplies the rxerrorhandler ResponseErrorListener by reading it from the stored AppComponent on
 * each get() call. It requires a non-null listener, unlike the @Nullable factories beside it.
 */
package com.welsalix.fly.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ResponseErrorListenerFactory implements dagger.internal.Factory<ResponseErrorListener> {
  public final AppComponent appComponent;

  public ResponseErrorListenerFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ResponseErrorListener get() {
    return provideResponseErrorListener(appComponent);
  }

  public static ResponseErrorListenerFactory create(AppComponent appComponent) {
    return new ResponseErrorListenerFactory(appComponent);
  }

  public static ResponseErrorListener provideResponseErrorListener(AppComponent appComponent) {
    // If the component has no listener, checkNotNullFromProvides throws a NullPointerException
    // here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(appComponent.responseErrorListener());
  }
}
