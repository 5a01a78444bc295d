/*
 * Builds the offline-activity repository, the one repository here that depends on other
 * repositories: it takes the TM and land-survey repositories alongside the activity and
 * questionnaire DAOs, a logger and a dispatcher provider. Through those two repositories it also
 * depends on the measurement DAO and so on the SoldenexDatabase. Neither the TM nor the
 * land-survey factory takes this repository, so the graph has no cycle here. get() resolves all
 * six providers and passes them to RepositoryModule.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.ActivityDao;
import org.soldenex.soldenex.db.dao.QuestionnaireDao;
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository;
import org.soldenex.soldenex.repositories.offline_activity_repository.IOfflineActivityRepository;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;
import org.soldenex.soldenex.util.ILogHelper;

/**
 * Supplies IOfflineActivityRepository from
 * RepositoryModule.INSTANCE.providesOfflineActivityRepository; each get() calls the module again,
 * so sharing is left to the scope around this factory.
 */
public final class RepositoryModule_ProvidesOfflineActivityRepositoryFactory implements Factory<IOfflineActivityRepository> {
  /**
   * Same ActivityDao binding that the land-survey, TM and DB-main factories use.
   */
  private final Provider<ActivityDao> activityDaoProvider;

  /**
   * QuestionnaireDao is shared with the DB-main factory.
   */
  private final Provider<QuestionnaireDao> questionnaireDaoProvider;

  private final Provider<ILogHelper> loggerProvider;

  /**
   * Resolves through the RepositoryModule TM binding, which itself needs six dependencies
   * including the RequestManager.
   */
  private final Provider<ITMRepository> tmRepositoryProvider;

  /**
   * Resolves through the RepositoryModule land-survey binding, which needs three DAOs and a
   * logger.
   */
  private final Provider<ILandSurveyRepository> landSurveyRepositoryProvider;

  private final Provider<IDispatcherProvider> dispatcherProvider;

  /**
   * Six distinct types, including two repository interfaces, so a positional swap against the
   * module method fails to compile.
   */
  public RepositoryModule_ProvidesOfflineActivityRepositoryFactory(Provider<ActivityDao> activityDaoProvider, Provider<QuestionnaireDao> questionnaireDaoProvider, Provider<ILogHelper> loggerProvider, Provider<ITMRepository> tmRepositoryProvider, Provider<ILandSurveyRepository> landSurveyRepositoryProvider, Provider<IDispatcherProvider> dispatcherProvider) {
    this.activityDaoProvider = activityDaoProvider;
    this.questionnaireDaoProvider = questionnaireDaoProvider;
    this.loggerProvider = loggerProvider;
    this.tmRepositoryProvider = tmRepositoryProvider;
    this.landSurveyRepositoryProvider = landSurveyRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public IOfflineActivityRepository get() {
    // Resolving the TM and land-survey providers runs their own dependency resolution as well, so
    // a failure deep in either can surface from this get().
    return providesOfflineActivityRepository(activityDaoProvider.get(), questionnaireDaoProvider.get(), loggerProvider.get(), tmRepositoryProvider.get(), landSurveyRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryModule_ProvidesOfflineActivityRepositoryFactory create(Provider<ActivityDao> activityDaoProvider, Provider<QuestionnaireDao> questionnaireDaoProvider, Provider<ILogHelper> loggerProvider, Provider<ITMRepository> tmRepositoryProvider, Provider<ILandSurveyRepository> landSurveyRepositoryProvider, Provider<IDispatcherProvider> dispatcherProvider) {
    // create() allocates a new factory each time.
    return new RepositoryModule_ProvidesOfflineActivityRepositoryFactory(activityDaoProvider, questionnaireDaoProvider, loggerProvider, tmRepositoryProvider, landSurveyRepositoryProvider, dispatcherProvider);
  }

  public static IOfflineActivityRepository providesOfflineActivityRepository(ActivityDao activityDao, QuestionnaireDao questionnaireDao, ILogHelper logger, ITMRepository tmRepository, ILandSurveyRepository landSurveyRepository, IDispatcherProvider dispatcher) {
    // A null from the module throws a NullPointerException rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesOfflineActivityRepository(activityDao, questionnaireDao, logger, tmRepository, landSurveyRepository, dispatcher));
  }
}
