/*
 * Assembles the OkHttpClient from two interceptors, a NetworkConnectionInterceptor and an
 * AccessTokenInterceptor. get() resolves both providers and the static method passes them to the
 * module, returning its client after a null check. The interceptor types match what
 * AppModule_ProvidesNetworkInterceptorFactory and AppModule_ProvidesAuthTokenInterceptorFactory
 * supply, and the client type is the input of AppModule_ProvidesRetrofitFactory.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.soldenex.soldenex.network.AccessTokenInterceptor;
import org.soldenex.soldenex.util.NetworkConnectionInterceptor;

/**
 * Supplies OkHttpClient from AppModule.INSTANCE.providesHttpClient; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<NetworkConnectionInterceptor> networkInterceptorProvider;

  private final Provider<AccessTokenInterceptor> authTokenInterceptorProvider;

  public AppModule_ProvidesHttpClientFactory(Provider<NetworkConnectionInterceptor> networkInterceptorProvider, Provider<AccessTokenInterceptor> authTokenInterceptorProvider) {
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the network interceptor is obtained before the
    // token interceptor.
    return providesHttpClient(networkInterceptorProvider.get(), authTokenInterceptorProvider.get());
  }

  public static AppModule_ProvidesHttpClientFactory create(Provider<NetworkConnectionInterceptor> networkInterceptorProvider, Provider<AccessTokenInterceptor> authTokenInterceptorProvider) {
    return new AppModule_ProvidesHttpClientFactory(networkInterceptorProvider, authTokenInterceptorProvider);
  }

  /**
   * Argument order matches the module method: network interceptor first, then token interceptor.
   */
  public static OkHttpClient providesHttpClient(NetworkConnectionInterceptor networkInterceptor, AccessTokenInterceptor authTokenInterceptor) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesHttpClient(networkInterceptor, authTokenInterceptor));
  }
}
