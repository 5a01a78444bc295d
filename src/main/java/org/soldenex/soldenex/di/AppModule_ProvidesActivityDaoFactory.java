/*
 * Hands out the ActivityDao held by a SoldenexDatabase: get() obtains the database from its
 * provider and routes it through the static method, which asks the module for the DAO and fails
 * fast on null.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.SoldenexDatabase;
import org.soldenex.soldenex.db.dao.ActivityDao;

/**
 * Supplies ActivityDao from AppModule.INSTANCE.providesActivityDao; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesActivityDaoFactory implements Factory<ActivityDao> {
  /**
   * Queried on every get(), so the DAO comes from whichever database object the provider returns
   * at that call.
   */
  private final Provider<SoldenexDatabase> databaseProvider;

  public AppModule_ProvidesActivityDaoFactory(Provider<SoldenexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ActivityDao get() {
    return providesActivityDao(databaseProvider.get());
  }

  public static AppModule_ProvidesActivityDaoFactory create(Provider<SoldenexDatabase> databaseProvider) {
    return new AppModule_ProvidesActivityDaoFactory(databaseProvider);
  }

  public static ActivityDao providesActivityDao(SoldenexDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesActivityDao(database));
  }
}
