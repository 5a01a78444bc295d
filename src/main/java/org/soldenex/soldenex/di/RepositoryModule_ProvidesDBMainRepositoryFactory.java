/*
 * Builds the main database repository, the widest consumer in this group: six DAOs, an activity
 * DTO-to-entity mapper, a model-entity mapper, a Context, datastore preferences, WorkManager and
 * the network RequestManager. Each input arrives as a provider, and get() resolves all twelve
 * before passing them to RepositoryModule. Because it reaches storage, work scheduling and the
 * network layer at once, a failure building any of those dependencies surfaces when this
 * repository is requested.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.ActivityDao;
import org.soldenex.soldenex.db.dao.LandSurveyDao;
import org.soldenex.soldenex.db.dao.MeasurementDao;
import org.soldenex.soldenex.db.dao.OfflineMapDao;
import org.soldenex.soldenex.db.dao.ProjectsDao;
import org.soldenex.soldenex.db.dao.QuestionnaireDao;
import org.soldenex.soldenex.db.models.mappers.ActivityDtoToEntityMapper;
import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.network.RequestManager;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.util.mappers.ModelEntityMapper;

/**
 * Supplies IDBMainRepository from RepositoryModule.INSTANCE.providesDBMainRepository; each get()
 * calls the module again, so sharing is left to the scope around this factory.
 */
public final class RepositoryModule_ProvidesDBMainRepositoryFactory implements Factory<IDBMainRepository> {
  /**
   * Provider fields are kept in the same order as the module method's parameters, which is the
   * order get() resolves them.
   */
  private final Provider<ActivityDao> activityDaoProvider;

  private final Provider<QuestionnaireDao> questionnaireDaoProvider;

  private final Provider<LandSurveyDao> landSurveyDaoProvider;

  /**
   * MeasurementDao comes from AppModule, which derives it from the SoldenexDatabase, so requesting
   * this repository also requires the database.
   */
  private final Provider<MeasurementDao> measurementDaoProvider;

  private final Provider<ProjectsDao> projectsDaoProvider;

  private final Provider<OfflineMapDao> offlineMapDaoProvider;

  /**
   * Converts activity DTOs to entities; its type differs from ModelEntityMapper below, so the two
   * mappers cannot be swapped when wiring.
   */
  private final Provider<ActivityDtoToEntityMapper> mapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ModelEntityMapper> modelEntityMapperProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  /**
   * WorkManager comes from AppModule.providesWorkManager, which builds it from a Context.
   */
  private final Provider<WorkManager> workManagerProvider;

  /**
   * The same RequestManager type also feeds the main, notifications and TM repository factories.
   */
  private final Provider<RequestManager> requestManagerProvider;

  /**
   * All twelve parameter types are distinct, so a positional swap against providesDBMainRepository
   * fails to compile rather than misrouting a dependency.
   */
  public RepositoryModule_ProvidesDBMainRepositoryFactory(Provider<ActivityDao> activityDaoProvider, Provider<QuestionnaireDao> questionnaireDaoProvider, Provider<LandSurveyDao> landSurveyDaoProvider, Provider<MeasurementDao> measurementDaoProvider, Provider<ProjectsDao> projectsDaoProvider, Provider<OfflineMapDao> offlineMapDaoProvider, Provider<ActivityDtoToEntityMapper> mapperProvider, Provider<Context> contextProvider, Provider<ModelEntityMapper> modelEntityMapperProvider, Provider<DatastorePreferences> protoPreferencesProvider, Provider<WorkManager> workManagerProvider, Provider<RequestManager> requestManagerProvider) {
    this.activityDaoProvider = activityDaoProvider;
    this.questionnaireDaoProvider = questionnaireDaoProvider;
    this.landSurveyDaoProvider = landSurveyDaoProvider;
    this.measurementDaoProvider = measurementDaoProvider;
    this.projectsDaoProvider = projectsDaoProvider;
    this.offlineMapDaoProvider = offlineMapDaoProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
    this.modelEntityMapperProvider = modelEntityMapperProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.workManagerProvider = workManagerProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public IDBMainRepository get() {
    // Every provider is resolved before the module runs, in the order written, so a dependency
    // that throws while being built stops the call before any repository is constructed.
    return providesDBMainRepository(activityDaoProvider.get(), questionnaireDaoProvider.get(), landSurveyDaoProvider.get(), measurementDaoProvider.get(), projectsDaoProvider.get(), offlineMapDaoProvider.get(), mapperProvider.get(), contextProvider.get(), modelEntityMapperProvider.get(), protoPreferencesProvider.get(), workManagerProvider.get(), requestManagerProvider.get());
  }

  /**
   * create() mirrors the constructor exactly and allocates a new factory each time.
   */
  public static RepositoryModule_ProvidesDBMainRepositoryFactory create(Provider<ActivityDao> activityDaoProvider, Provider<QuestionnaireDao> questionnaireDaoProvider, Provider<LandSurveyDao> landSurveyDaoProvider, Provider<MeasurementDao> measurementDaoProvider, Provider<ProjectsDao> projectsDaoProvider, Provider<OfflineMapDao> offlineMapDaoProvider, Provider<ActivityDtoToEntityMapper> mapperProvider, Provider<Context> contextProvider, Provider<ModelEntityMapper> modelEntityMapperProvider, Provider<DatastorePreferences> protoPreferencesProvider, Provider<WorkManager> workManagerProvider, Provider<RequestManager> requestManagerProvider) {
    return new RepositoryModule_ProvidesDBMainRepositoryFactory(activityDaoProvider, questionnaireDaoProvider, landSurveyDaoProvider, measurementDaoProvider, projectsDaoProvider, offlineMapDaoProvider, mapperProvider, contextProvider, modelEntityMapperProvider, protoPreferencesProvider, workManagerProvider, requestManagerProvider);
  }

  /**
   * Static entry for callers already holding all twelve instances; it skips the providers but
   * keeps the null check.
   */
  public static IDBMainRepository providesDBMainRepository(ActivityDao activityDao, QuestionnaireDao questionnaireDao, LandSurveyDao landSurveyDao, MeasurementDao measurementDao, ProjectsDao projectsDao, OfflineMapDao offlineMapDao, ActivityDtoToEntityMapper mapper, Context context, ModelEntityMapper modelEntityMapper, DatastorePreferences protoPreferences, WorkManager workManager, RequestManager requestManager) {
    // A null from the module becomes a NullPointerException, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesDBMainRepository(activityDao, questionnaireDao, landSurveyDao, measurementDao, projectsDao, offlineMapDao, mapper, context, modelEntityMapper, protoPreferences, workManager, requestManager));
  }
}
