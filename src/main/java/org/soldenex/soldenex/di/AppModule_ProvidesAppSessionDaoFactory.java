/*
 * Obtains the AppSessionDao from a SoldenexDatabase: get() resolves the database through its
 * provider, then the static method passes it to the module and throws if the module returns null.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.SoldenexDatabase;
import org.soldenex.soldenex.db.dao.AppSessionDao;

/**
 * Supplies AppSessionDao from AppModule.INSTANCE.providesAppSessionDao; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesAppSessionDaoFactory implements Factory<AppSessionDao> {
  /**
   * Read on each get() rather than at construction, so building the factory makes no call on the
   * database provider.
   */
  private final Provider<SoldenexDatabase> databaseProvider;

  public AppModule_ProvidesAppSessionDaoFactory(Provider<SoldenexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppSessionDao get() {
    return providesAppSessionDao(databaseProvider.get());
  }

  public static AppModule_ProvidesAppSessionDaoFactory create(Provider<SoldenexDatabase> databaseProvider) {
    return new AppModule_ProvidesAppSessionDaoFactory(databaseProvider);
  }

  /**
   * Callable directly with an already built database; the null check still applies.
   */
  public static AppSessionDao providesAppSessionDao(SoldenexDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAppSessionDao(database));
  }
}
