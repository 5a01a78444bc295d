/*
 * Obtains the MeasurementDao by asking AppModule to derive it from an already-built
 * SoldenexDatabase, so the database binding must be resolvable before this DAO can be.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.SoldenexDatabase;
import org.soldenex.soldenex.db.dao.MeasurementDao;

/**
 * Supplies MeasurementDao from AppModule.INSTANCE.providesTreeMeasurementDao; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesTreeMeasurementDaoFactory implements Factory<MeasurementDao> {
  /**
   * Holds the database provider rather than a database, so nothing is opened until get() runs.
   */
  private final Provider<SoldenexDatabase> databaseProvider;

  public AppModule_ProvidesTreeMeasurementDaoFactory(Provider<SoldenexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MeasurementDao get() {
    // The database is resolved first, before the module method runs, so a failure building it
    // surfaces from this call and not at factory construction.
    return providesTreeMeasurementDao(databaseProvider.get());
  }

  public static AppModule_ProvidesTreeMeasurementDaoFactory create(Provider<SoldenexDatabase> databaseProvider) {
    return new AppModule_ProvidesTreeMeasurementDaoFactory(databaseProvider);
  }

  public static MeasurementDao providesTreeMeasurementDao(SoldenexDatabase database) {
    // Callers that already hold a database can use this static form directly and still get the
    // null check.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesTreeMeasurementDao(database));
  }
}
