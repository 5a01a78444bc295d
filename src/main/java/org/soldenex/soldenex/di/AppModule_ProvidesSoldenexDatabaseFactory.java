/*
 * Builds the app's SoldenexDatabase for the dependency graph by passing a Context to AppModule and
 * rejecting a null result.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.SoldenexDatabase;

/**
 * Supplies SoldenexDatabase from AppModule.INSTANCE.providesSoldenexDatabase; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesSoldenexDatabaseFactory implements Factory<SoldenexDatabase> {
  /**
   * Only the provider is stored, so constructing the factory does no work and resolves no Context.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSoldenexDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoldenexDatabase get() {
    // The Context is fetched at call time and handed straight to the static method, which keeps
    // the null check in one place.
    return providesSoldenexDatabase(contextProvider.get());
  }

  public static AppModule_ProvidesSoldenexDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesSoldenexDatabaseFactory(contextProvider);
  }

  public static SoldenexDatabase providesSoldenexDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // cannot hand out a null database.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSoldenexDatabase(context));
  }
}
