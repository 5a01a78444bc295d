/*
 * Supplies DBMainRepository to Dagger from twelve providers: six DAOs, an
 * ActivityDtoToEntityMapper, a Context, a ModelEntityMapper, DatastorePreferences, WorkManager and
 * RequestManager. Building the factory only records the providers. Each get call resolves all
 * twelve and hands them to newInstance, which is the single call site of the repository
 * constructor. Because this class stores no repository, each get yields a distinct
 * DBMainRepository. Any instances the repositories share come from whatever the providers
 * themselves return.
 */
package org.soldenex.soldenex.repositories.dbmain_repository;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;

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
import org.soldenex.soldenex.util.mappers.ModelEntityMapper;

public final class DBMainRepository_Factory implements Factory<DBMainRepository> {
  private final Provider<ActivityDao> activityDaoProvider;

  private final Provider<QuestionnaireDao> questionnaireDaoProvider;

  private final Provider<LandSurveyDao> landSurveyDaoProvider;

  private final Provider<MeasurementDao> measurementDaoProvider;

  private final Provider<ProjectsDao> projectsDaoProvider;

  private final Provider<OfflineMapDao> offlineMapDaoProvider;

  /**
   * Provides the DTO-to-entity mapper for activities; it is a different type from the
   * ModelEntityMapper supplied by modelEntityMapperProvider.
   */
  private final Provider<ActivityDtoToEntityMapper> mapperProvider;

  /**
   * The Context is resolved lazily like every other dependency, so no Context is held by the
   * factory itself.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ModelEntityMapper> modelEntityMapperProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  /**
   * WorkManager is one of the repository's constructor dependencies, alongside the DAOs and
   * RequestManager.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Only assigns the twelve providers to fields. No DAO, Context or WorkManager is obtained here,
   * so building the factory touches neither the database layer nor WorkManager.
   */
  public DBMainRepository_Factory(Provider<ActivityDao> activityDaoProvider,
      Provider<QuestionnaireDao> questionnaireDaoProvider,
      Provider<LandSurveyDao> landSurveyDaoProvider,
      Provider<MeasurementDao> measurementDaoProvider, Provider<ProjectsDao> projectsDaoProvider,
      Provider<OfflineMapDao> offlineMapDaoProvider,
      Provider<ActivityDtoToEntityMapper> mapperProvider, Provider<Context> contextProvider,
      Provider<ModelEntityMapper> modelEntityMapperProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<RequestManager> requestManagerProvider) {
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

  /**
   * Calls get on every provider in field order, which matches the constructor-parameter order, and
   * returns a freshly constructed repository. For example, calling this twice gives two
   * repositories, each with whatever instances the twelve providers returned at that moment.
   */
  @Override
  public DBMainRepository get() {
    return newInstance(activityDaoProvider.get(), questionnaireDaoProvider.get(), landSurveyDaoProvider.get(), measurementDaoProvider.get(), projectsDaoProvider.get(), offlineMapDaoProvider.get(), mapperProvider.get(), contextProvider.get(), modelEntityMapperProvider.get(), protoPreferencesProvider.get(), workManagerProvider.get(), requestManagerProvider.get());
  }

  public static DBMainRepository_Factory create(Provider<ActivityDao> activityDaoProvider,
      Provider<QuestionnaireDao> questionnaireDaoProvider,
      Provider<LandSurveyDao> landSurveyDaoProvider,
      Provider<MeasurementDao> measurementDaoProvider, Provider<ProjectsDao> projectsDaoProvider,
      Provider<OfflineMapDao> offlineMapDaoProvider,
      Provider<ActivityDtoToEntityMapper> mapperProvider, Provider<Context> contextProvider,
      Provider<ModelEntityMapper> modelEntityMapperProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<RequestManager> requestManagerProvider) {
    // Static shortcut for the constructor, with the same twelve providers in the same order.
    return new DBMainRepository_Factory(activityDaoProvider, questionnaireDaoProvider, landSurveyDaoProvider, measurementDaoProvider, projectsDaoProvider, offlineMapDaoProvider, mapperProvider, contextProvider, modelEntityMapperProvider, protoPreferencesProvider, workManagerProvider, requestManagerProvider);
  }

  /**
   * Parameter order mirrors the DBMainRepository constructor: the six DAOs, the activity mapper,
   * Context, the model mapper, preferences, WorkManager and RequestManager. All twelve types are
   * distinct, so any misordering here or in get would be rejected at compile time rather than
   * silently passing the wrong dependency.
   */
  public static DBMainRepository newInstance(ActivityDao activityDao,
      QuestionnaireDao questionnaireDao, LandSurveyDao landSurveyDao,
      MeasurementDao measurementDao, ProjectsDao projectsDao, OfflineMapDao offlineMapDao,
      ActivityDtoToEntityMapper mapper, Context context, ModelEntityMapper modelEntityMapper,
      DatastorePreferences protoPreferences, WorkManager workManager,
      RequestManager requestManager) {
    return new DBMainRepository(activityDao, questionnaireDao, landSurveyDao, measurementDao, projectsDao, offlineMapDao, mapper, context, modelEntityMapper, protoPreferences, workManager, requestManager);
  }
}
