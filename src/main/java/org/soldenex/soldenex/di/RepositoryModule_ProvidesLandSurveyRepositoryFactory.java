/*
 * Builds the land-survey repository from the land-survey, activity and measurement DAOs plus a
 * logger, resolved when get() runs and passed to RepositoryModule. Its measurement DAO is the
 * AppModule binding derived from the SoldenexDatabase. The offline-activity repository factory
 * takes this repository as an input, so this binding is resolved whenever that factory's get()
 * runs.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.ActivityDao;
import org.soldenex.soldenex.db.dao.LandSurveyDao;
import org.soldenex.soldenex.db.dao.MeasurementDao;
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository;
import org.soldenex.soldenex.util.ILogHelper;

/**
 * Supplies ILandSurveyRepository from RepositoryModule.INSTANCE.providesLandSurveyRepository; each
 * get() calls the module again, so sharing is left to the scope around this factory.
 */
public final class RepositoryModule_ProvidesLandSurveyRepositoryFactory implements Factory<ILandSurveyRepository> {
  /**
   * Yields the LandSurveyDao; the plain name matches the dao parameter of the module method.
   */
  private final Provider<LandSurveyDao> daoProvider;

  private final Provider<ActivityDao> activityDaoProvider;

  /**
   * The same AppModule-provided MeasurementDao that the map, TM and DB-main factories receive.
   */
  private final Provider<MeasurementDao> measurementDaoProvider;

  private final Provider<ILogHelper> loggerProvider;

  /**
   * Four distinct types, so argument order mistakes against the module method are caught by the
   * compiler.
   */
  public RepositoryModule_ProvidesLandSurveyRepositoryFactory(Provider<LandSurveyDao> daoProvider, Provider<ActivityDao> activityDaoProvider, Provider<MeasurementDao> measurementDaoProvider, Provider<ILogHelper> loggerProvider) {
    this.daoProvider = daoProvider;
    this.activityDaoProvider = activityDaoProvider;
    this.measurementDaoProvider = measurementDaoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ILandSurveyRepository get() {
    // Dependencies are resolved on each call, before the module method runs, so a DAO that fails
    // to build stops the call here.
    return providesLandSurveyRepository(daoProvider.get(), activityDaoProvider.get(), measurementDaoProvider.get(), loggerProvider.get());
  }

  /**
   * create() allocates a new factory each time it is called.
   */
  public static RepositoryModule_ProvidesLandSurveyRepositoryFactory create(Provider<LandSurveyDao> daoProvider, Provider<ActivityDao> activityDaoProvider, Provider<MeasurementDao> measurementDaoProvider, Provider<ILogHelper> loggerProvider) {
    return new RepositoryModule_ProvidesLandSurveyRepositoryFactory(daoProvider, activityDaoProvider, measurementDaoProvider, loggerProvider);
  }

  public static ILandSurveyRepository providesLandSurveyRepository(LandSurveyDao dao, ActivityDao activityDao, MeasurementDao measurementDao, ILogHelper logger) {
    // A null from the module throws a NullPointerException rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesLandSurveyRepository(dao, activityDao, measurementDao, logger));
  }
}
