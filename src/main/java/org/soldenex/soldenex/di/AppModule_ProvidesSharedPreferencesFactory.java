/*
 * Supplies Android SharedPreferences from a Context: get() resolves the Context through its
 * provider and the static method asks the module for the preferences, throwing
 * NullPointerException if it returns null.
 */
package org.soldenex.soldenex.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences from AppModule.INSTANCE.providesSharedPreferences; each get() calls
 * the module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Resolved per get(), so no Context is taken when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(contextProvider.get());
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesSharedPreferencesFactory(contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context; the same null check applies.
   */
  public static SharedPreferences providesSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSharedPreferences(context));
  }
}
