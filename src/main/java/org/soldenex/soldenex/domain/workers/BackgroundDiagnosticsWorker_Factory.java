/*
 * Builds BackgroundDiagnosticsWorker objects from two runtime arguments and five injected
 * dependencies. The runtime arguments are the application Context and the WorkerParameters. The
 * dependencies are a DatastorePreferences store and four DAOs. The providers are stored at
 * construction and resolved only inside get, so each worker construction reads them at that
 * moment. The assisted factory implementation calls get, while the static newInstance takes
 * dependencies that are already resolved and only calls the constructor.
 */
package org.soldenex.soldenex.domain.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.ActivityDao;
import org.soldenex.soldenex.db.dao.LandSurveyDao;
import org.soldenex.soldenex.db.dao.MeasurementDao;
import org.soldenex.soldenex.db.dao.QuestionnaireDao;
import org.soldenex.soldenex.domain.preferences.DatastorePreferences;

public final class BackgroundDiagnosticsWorker_Factory {
  /**
   * Source of the preferences store that is passed to the worker as its protoPreferences argument.
   */
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<ActivityDao> activityDaoProvider;

  private final Provider<QuestionnaireDao> questionnaireDaoProvider;

  private final Provider<LandSurveyDao> landSurveyDaoProvider;

  private final Provider<MeasurementDao> measurementDaoProvider;

  /**
   * Keeps the five providers without calling them, so no dependency is requested until a worker is
   * built.
   */
  public BackgroundDiagnosticsWorker_Factory(
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<ActivityDao> activityDaoProvider,
      Provider<QuestionnaireDao> questionnaireDaoProvider,
      Provider<LandSurveyDao> landSurveyDaoProvider,
      Provider<MeasurementDao> measurementDaoProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.activityDaoProvider = activityDaoProvider;
    this.questionnaireDaoProvider = questionnaireDaoProvider;
    this.landSurveyDaoProvider = landSurveyDaoProvider;
    this.measurementDaoProvider = measurementDaoProvider;
  }

  public BackgroundDiagnosticsWorker get(Context appContext, WorkerParameters workerParams) {
    // Resolves all five providers on each call, in field order, and passes the results with the
    // two runtime arguments to newInstance.
    return newInstance(appContext, workerParams, protoPreferencesProvider.get(), activityDaoProvider.get(), questionnaireDaoProvider.get(), landSurveyDaoProvider.get(), measurementDaoProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, so callers have one uniform way to obtain
   * the factory.
   */
  public static BackgroundDiagnosticsWorker_Factory create(
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<ActivityDao> activityDaoProvider,
      Provider<QuestionnaireDao> questionnaireDaoProvider,
      Provider<LandSurveyDao> landSurveyDaoProvider,
      Provider<MeasurementDao> measurementDaoProvider) {
    return new BackgroundDiagnosticsWorker_Factory(protoPreferencesProvider, activityDaoProvider, questionnaireDaoProvider, landSurveyDaoProvider, measurementDaoProvider);
  }

  public static BackgroundDiagnosticsWorker newInstance(Context appContext,
      WorkerParameters workerParams, DatastorePreferences protoPreferences, ActivityDao activityDao,
      QuestionnaireDao questionnaireDao, LandSurveyDao landSurveyDao,
      MeasurementDao measurementDao) {
    // Calls the constructor directly, with arguments in the same order as the worker's parameters:
    // context, params, preferences, then the activity, questionnaire, land survey and measurement
    // DAOs.
    return new BackgroundDiagnosticsWorker(appContext, workerParams, protoPreferences, activityDao, questionnaireDao, landSurveyDao, measurementDao);
  }
}
