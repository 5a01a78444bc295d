/*
 * Turns a Context into a FirebaseAnalytics instance for the dependency graph: get() pulls the
 * Context from the injected provider and passes it to the static provide method, which delegates
 * to the module and rejects a null result.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FirebaseAnalytics from AppModule.INSTANCE.provideFirebaseAnalytics; each get() calls
 * the module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  /**
   * Resolved again on each get(), so whatever Context the provider returns at that moment is the
   * one used.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(contextProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(contextProvider);
  }

  /**
   * Usable without a factory instance; a null from the module raises NullPointerException here
   * instead of reaching the caller.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseAnalytics(context));
  }
}
