/*
 * Gets the LandSurveyDao from a SoldenexDatabase: get() resolves the database through its provider
 * and the static method asks the module for the DAO, throwing NullPointerException on a null
 * result.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.SoldenexDatabase;
import org.soldenex.soldenex.db.dao.LandSurveyDao;

/**
 * Supplies LandSurveyDao from AppModule.INSTANCE.providesLandSurveyDao; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesLandSurveyDaoFactory implements Factory<LandSurveyDao> {
  /**
   * Looked up on every get(), so the database provider is not called until a LandSurveyDao is
   * requested.
   */
  private final Provider<SoldenexDatabase> databaseProvider;

  public AppModule_ProvidesLandSurveyDaoFactory(Provider<SoldenexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LandSurveyDao get() {
    return providesLandSurveyDao(databaseProvider.get());
  }

  public static AppModule_ProvidesLandSurveyDaoFactory create(Provider<SoldenexDatabase> databaseProvider) {
    return new AppModule_ProvidesLandSurveyDaoFactory(databaseProvider);
  }

  /**
   * Also callable directly with an existing database.
   */
  public static LandSurveyDao providesLandSurveyDao(SoldenexDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesLandSurveyDao(database));
  }
}
