/*
 * Returns the OfflineMapDao held by a SoldenexDatabase: get() fetches the database from its
 * provider, then the static method requests the DAO from the module and throws on null.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.SoldenexDatabase;
import org.soldenex.soldenex.db.dao.OfflineMapDao;

/**
 * Supplies OfflineMapDao from AppModule.INSTANCE.providesOfflineMapDao; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesOfflineMapDaoFactory implements Factory<OfflineMapDao> {
  /**
   * Resolved only when get() runs, so building this factory makes no call on the database
   * provider.
   */
  private final Provider<SoldenexDatabase> databaseProvider;

  public AppModule_ProvidesOfflineMapDaoFactory(Provider<SoldenexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OfflineMapDao get() {
    return providesOfflineMapDao(databaseProvider.get());
  }

  public static AppModule_ProvidesOfflineMapDaoFactory create(Provider<SoldenexDatabase> databaseProvider) {
    return new AppModule_ProvidesOfflineMapDaoFactory(databaseProvider);
  }

  /**
   * Usable without a factory instance; a null DAO raises NullPointerException.
   */
  public static OfflineMapDao providesOfflineMapDao(SoldenexDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesOfflineMapDao(database));
  }
}
