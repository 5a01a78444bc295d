/*
 * Turns an OkHttpClient into the ApiService: get() resolves the client through its provider and
 * the static method passes it to the module's providesRetrofit, returning the service after a null
 * check. The client type is what AppModule_ProvidesHttpClientFactory supplies.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.soldenex.soldenex.network.ApiService;

/**
 * Supplies ApiService from AppModule.INSTANCE.providesRetrofit; each get() calls the module again,
 * so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesRetrofitFactory implements Factory<ApiService> {
  /**
   * Fetched on each get().
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public AppModule_ProvidesRetrofitFactory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ApiService get() {
    return providesRetrofit(httpClientProvider.get());
  }

  public static AppModule_ProvidesRetrofitFactory create(Provider<OkHttpClient> httpClientProvider) {
    return new AppModule_ProvidesRetrofitFactory(httpClientProvider);
  }

  /**
   * Returns ApiService as its type; a null result throws NullPointerException.
   */
  public static ApiService providesRetrofit(OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesRetrofit(httpClient));
  }
}
