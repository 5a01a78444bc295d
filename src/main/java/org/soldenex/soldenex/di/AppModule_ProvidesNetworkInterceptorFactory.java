/*
 * Builds the NetworkConnectionInterceptor from a Context; it is one of the two interceptors
 * AppModule_ProvidesHttpClientFactory takes. get() resolves the Context and the static method
 * delegates to the module with a null check.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.util.NetworkConnectionInterceptor;

/**
 * Supplies NetworkConnectionInterceptor from AppModule.INSTANCE.providesNetworkInterceptor; each
 * get() calls the module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesNetworkInterceptorFactory implements Factory<NetworkConnectionInterceptor> {
  /**
   * Resolved on each get(), so no Context is taken at construction.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesNetworkInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    return providesNetworkInterceptor(contextProvider.get());
  }

  public static AppModule_ProvidesNetworkInterceptorFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesNetworkInterceptorFactory(contextProvider);
  }

  /**
   * A null from the module surfaces here as NullPointerException, before any HTTP client is built
   * from it.
   */
  public static NetworkConnectionInterceptor providesNetworkInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesNetworkInterceptor(context));
  }
}
