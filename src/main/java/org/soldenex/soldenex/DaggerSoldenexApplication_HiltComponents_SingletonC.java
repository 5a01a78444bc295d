/*
 * Wires the app's object graph for Hilt. A singleton component holds every application-wide
 * dependency, and nested components for retained activity state, activities, fragments, views,
 * ViewModels and services keep references to their parents and reach singletons through them. Each
 * component is made by a small builder that demands its seed object before build. Dependencies are
 * produced lazily by SwitchingProvider classes that choose a construction by integer id. Scoped
 * ones are wrapped in DoubleCheck or SingleCheck so the first result is cached. Field injection
 * into the application, one activity, several fragments and one service pulls these cached
 * singletons.
 */
package org.soldenex.soldenex;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mapbox.common.TileStore;
import com.mapbox.maps.OfflineManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.soldenex.soldenex.datasources.AppSessionLocalDataSource;
import org.soldenex.soldenex.datasources.AppSessionRemoteDataSource;
import org.soldenex.soldenex.db.SoldenexDatabase;
import org.soldenex.soldenex.db.dao.ActivityDao;
import org.soldenex.soldenex.db.dao.AppSessionDao;
import org.soldenex.soldenex.db.dao.LandSurveyDao;
import org.soldenex.soldenex.db.dao.MeasurementDao;
import org.soldenex.soldenex.db.dao.NotificationsDao;
import org.soldenex.soldenex.db.dao.OfflineMapDao;
import org.soldenex.soldenex.db.dao.ProjectsDao;
import org.soldenex.soldenex.db.dao.QuestionnaireDao;
import org.soldenex.soldenex.db.models.mappers.ActivityDtoToEntityMapper;
import org.soldenex.soldenex.di.AppModule;
import org.soldenex.soldenex.di.AppModule_ProvideFirebaseAnalyticsFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesActivityDaoFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesActivityDtoToEntityMapperFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesAppSessionDaoFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesAuthTokenInterceptorFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesDatastoreFactoryFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesDatastorePreferencesFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesDeviceInfoUtilsFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesDispatcherProviderFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesHttpClientFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesLandSurveyDaoFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesLocationUtilFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesLogHelperFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesModelEntityMapperFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesNetworkInterceptorFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesNotificationsDaoFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesOfflineMapDaoFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesOfflineMapManagerFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesOfflineMapTileStoreFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesPolygonFileManagerFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesProjectsDaoFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesQuestionnaireDaoFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesRequestManagerFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesRetrofitFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesSharedPreferencesFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesTreeMeasurementDaoFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesSoldenexDatabaseFactory;
import org.soldenex.soldenex.di.AppModule_ProvidesWorkManagerFactory;
import org.soldenex.soldenex.di.DataSourceModule;
import org.soldenex.soldenex.di.DataSourceModule_ProvidesAppSessionLocalDataSourceFactory;
import org.soldenex.soldenex.di.DataSourceModule_ProvidesAppSessionRemoteDataSourceFactory;
import org.soldenex.soldenex.di.RepositoryModule;
import org.soldenex.soldenex.di.RepositoryModule_ProvidesAppSessionRepositoryFactory;
import org.soldenex.soldenex.di.RepositoryModule_ProvidesDBMainRepositoryFactory;
import org.soldenex.soldenex.di.RepositoryModule_ProvidesLandSurveyRepositoryFactory;
import org.soldenex.soldenex.di.RepositoryModule_ProvidesMainRepositoryFactory;
import org.soldenex.soldenex.di.RepositoryModule_ProvidesMapRepositoryFactory;
import org.soldenex.soldenex.di.RepositoryModule_ProvidesNotificationsRepositoryFactory;
import org.soldenex.soldenex.di.RepositoryModule_ProvidesOfflineActivityRepositoryFactory;
import org.soldenex.soldenex.di.RepositoryModule_ProvidesTMRepositoryFactory;
import org.soldenex.soldenex.di.UseCasesModule;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesCreatePlannedActivityFromJsonUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetAdHocLandSurveysUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetAdHocOneTreeActivityUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetForestryInventoryIdUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetIncompleteTreeMeasurementUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetLandCornersUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetLandSurveyWithPhotosByActivityUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetPlannedActivityByIdFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetPlannedActivityByJsonIdUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetPlannedActivityUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetQuestionnairesByActivityIdUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetQuestionnairesUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesGetTMWithPhotosUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesOtpLoginUseCaseFactory;
import org.soldenex.soldenex.di.UseCasesModule_ProvidesRequestOtpUseCaseFactory;
import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.domain.services.notifications.SoldenexMessagingService;
import org.soldenex.soldenex.domain.services.notifications.SoldenexMessagingService_MembersInjector;
import org.soldenex.soldenex.domain.usecases.common.CreatePlannedActivityFromJsonUseCase;
import org.soldenex.soldenex.domain.usecases.common.GetActivityEntityById;
import org.soldenex.soldenex.domain.usecases.common.GetActivityJsonUseCase;
import org.soldenex.soldenex.domain.usecases.common.GetForestryInventoryIdUseCase;
import org.soldenex.soldenex.domain.usecases.common.GetPlannedActivityByJsonIdUseCase;
import org.soldenex.soldenex.domain.usecases.common.GetPlannedActivityUseCase;
import org.soldenex.soldenex.domain.usecases.common.GetQuestionnairesUseCase;
import org.soldenex.soldenex.domain.usecases.common.SyncActivitiesUseCase;
import org.soldenex.soldenex.domain.usecases.land_survey.GetAdHocLandSurveysUseCase;
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandCoordinatesUseCase;
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandSurveyWithPhotosByActivityUseCase;
import org.soldenex.soldenex.domain.usecases.questionnaire.GetQuestionnairesByActivityIdUseCase;
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetAdHocOneTreeActivityUseCase;
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetIncompleteTreeSurveyUseCase;
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetTMWithPhotosByActivityUseCase;
import org.soldenex.soldenex.domain.workers.BackgroundDiagnosticsWorker;
import org.soldenex.soldenex.domain.workers.BackgroundDiagnosticsWorker_AssistedFactory;
import org.soldenex.soldenex.network.AccessTokenInterceptor;
import org.soldenex.soldenex.network.ApiService;
import org.soldenex.soldenex.network.RequestManager;
import org.soldenex.soldenex.network.workers.FCMTokenUpdateWorker;
import org.soldenex.soldenex.network.workers.FCMTokenUpdateWorker_AssistedFactory;
import org.soldenex.soldenex.network.workers.OfflineMapsWorker;
import org.soldenex.soldenex.network.workers.OfflineMapsWorker_AssistedFactory;
import org.soldenex.soldenex.network.workers.StackDataNotifier;
import org.soldenex.soldenex.network.workers.StackDataNotifier_AssistedFactory;
import org.soldenex.soldenex.network.workers.SyncWorker;
import org.soldenex.soldenex.network.workers.SyncWorker_AssistedFactory;
import org.soldenex.soldenex.network.workers.UnfinishedActivitiesNotifier;
import org.soldenex.soldenex.network.workers.UnfinishedActivitiesNotifier_AssistedFactory;
import org.soldenex.soldenex.network.workers.UploadWorker;
import org.soldenex.soldenex.network.workers.UploadWorker_AssistedFactory;
import org.soldenex.soldenex.repositories.AppSessionRepository;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository;
import org.soldenex.soldenex.repositories.landsurvey_repository.LandSurveyRepository;
import org.soldenex.soldenex.repositories.main_repository.IMainRepository;
import org.soldenex.soldenex.repositories.map_repository.IMapRepository;
import org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository;
import org.soldenex.soldenex.repositories.offline_activity_repository.IOfflineActivityRepository;
import org.soldenex.soldenex.repositories.offline_activity_repository.OfflineActivityRepository;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;
import org.soldenex.soldenex.repositories.tm_repository.TMRepository;
import org.soldenex.soldenex.ui.MainActivity;
import org.soldenex.soldenex.ui.MainActivity_MembersInjector;
import org.soldenex.soldenex.ui.adhoc.AdHocActivityViewModel;
import org.soldenex.soldenex.ui.adhoc.AdHocActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.adhoc.StartAdHocActivityFragment;
import org.soldenex.soldenex.ui.authentication.AuthViewModel;
import org.soldenex.soldenex.ui.authentication.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.authentication.login.LoginFragment;
import org.soldenex.soldenex.ui.authentication.login.LoginViewModel;
import org.soldenex.soldenex.ui.authentication.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.authentication.otp.OtpFragment;
import org.soldenex.soldenex.ui.authentication.otp.OtpLoginUseCase;
import org.soldenex.soldenex.ui.authentication.otp.OtpViewModel;
import org.soldenex.soldenex.ui.authentication.otp.OtpViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.authentication.otp.RequestOtpUseCase;
import org.soldenex.soldenex.ui.authentication.registration.RegistrationViewModel;
import org.soldenex.soldenex.ui.authentication.registration.RegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.authentication.shared.ChooseLanguageFragment;
import org.soldenex.soldenex.ui.authentication.shared.ChooseLanguageFragment_MembersInjector;
import org.soldenex.soldenex.ui.authentication.welcome.WelcomeFragment;
import org.soldenex.soldenex.ui.authentication.welcome.WelcomeViewModel;
import org.soldenex.soldenex.ui.authentication.welcome.WelcomeViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel;
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.confirmimage.ConfirmImageFragment;
import org.soldenex.soldenex.ui.confirmimage.ConfirmImageViewModel;
import org.soldenex.soldenex.ui.confirmimage.ConfirmImageViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.dashboard.activities.ActivitySummaryViewModel;
import org.soldenex.soldenex.ui.dashboard.activities.ActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.dashboard.activities.GuideFragment;
import org.soldenex.soldenex.ui.dashboard.activities.GuideViewModel;
import org.soldenex.soldenex.ui.dashboard.activities.GuideViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.dashboard.home.HomeFragment;
import org.soldenex.soldenex.ui.dashboard.home.HomeFragment_MembersInjector;
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel;
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.dashboard.profile.ProfileFragment;
import org.soldenex.soldenex.ui.dashboard.profile.ProfileViewModel;
import org.soldenex.soldenex.ui.dashboard.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.forestinventory.InventoryReportFragment;
import org.soldenex.soldenex.ui.forestinventory.InventoryReportFragment_MembersInjector;
import org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesViewModel;
import org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel;
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.landsurvey.screens.LandSurveyCameraFragment;
import org.soldenex.soldenex.ui.landsurvey.screens.SoilPhotoInstructionsFragment;
import org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey.FinishLandSpecificationFragment;
import org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey.FinishLandSpecificationViewModel;
import org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey.FinishLandSpecificationViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.logs.UploadQueueLogsFragment;
import org.soldenex.soldenex.ui.logs.UploadQueueLogsFragment_MembersInjector;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapBoxFragment;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapBoxViewModel;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapBoxViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapFragment;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapFragment_MembersInjector;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapViewModel;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireViewModel;
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.questionnaire.screens.QuestionnaireFragment;
import org.soldenex.soldenex.ui.reupload.ReUploadViewModel;
import org.soldenex.soldenex.ui.reupload.ReUploadViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.review.ActivityReviewFragment;
import org.soldenex.soldenex.ui.review.ActivityReviewViewModel;
import org.soldenex.soldenex.ui.review.ActivityReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.settings.viewmodel.NotificationsViewModel;
import org.soldenex.soldenex.ui.settings.viewmodel.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.settings.viewmodel.SettingsViewModel;
import org.soldenex.soldenex.ui.settings.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.summary.ActivitySummaryFragment;
import org.soldenex.soldenex.ui.summary.ActivitySummaryFragment_MembersInjector;
import org.soldenex.soldenex.ui.treemeasurement.BottomSheetDialogViewModel;
import org.soldenex.soldenex.ui.treemeasurement.BottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel;
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.treemeasurement.screens.GoodPhotosTipsFragment;
import org.soldenex.soldenex.ui.treemeasurement.screens.GroundCoverCameraFragment;
import org.soldenex.soldenex.ui.treemeasurement.screens.SingleTMSummaryFragment;
import org.soldenex.soldenex.ui.treemeasurement.screens.TreeMeasurementCameraFragment;
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectSpeciesViewModel;
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectSpeciesViewModel_HiltModules_KeyModule_ProvideFactory;
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TMSelectSpeciesFragment;
import org.soldenex.soldenex.util.DeviceInfoUtils;
import org.soldenex.soldenex.util.IDispatcherProvider;
import org.soldenex.soldenex.util.ILogHelper;
import org.soldenex.soldenex.util.NetworkConnectionInterceptor;
import org.soldenex.soldenex.util.PolygonFileManager;
import org.soldenex.soldenex.util.location.ILocationUtil;
import org.soldenex.soldenex.util.mappers.ModelEntityMapper;

/**
 * Entry point that holds only the static builder. The private constructor means the class is never
 * instantiated; all component state lives in SingletonCImpl and the components nested under it.
 */
public final class DaggerSoldenexApplication_HiltComponents_SingletonC {
  private DaggerSoldenexApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call, and builders share nothing. Two separate builder().build()
   * chains therefore give two independent singleton graphs, each with its own cached database,
   * HTTP client and preference store.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only applicationContextModule is stored. It is the sole source of the Context and Application
   * objects that every context-needing binding in SingletonCImpl reads when it is first requested.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument fails here at once with a NullPointerException instead of surfacing later in
     * build. Calling the method twice keeps the last module given.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder useCasesModule(UseCasesModule useCasesModule) {
      Preconditions.checkNotNull(useCasesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * A bare builder().build() with no context module throws IllegalStateException from
     * checkBuilderRequirement. Otherwise the module goes to SingletonCImpl, whose constructor only
     * wires providers, so no dependency is built yet.
     */
    public SoldenexApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the activity-retained component, which sits between the singleton and per-activity
   * components. The singleton parent is fixed when SingletonCImpl.retainedComponentBuilder creates
   * the builder; the caller supplies only the SavedStateHandleHolder.
   */
  private static final class ActivityRetainedCBuilder implements SoldenexApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws IllegalStateException if savedStateHandleHolder was never set. Each successful build
     * creates a separate retained component with its own cached lifecycle object.
     */
    @Override
    public SoldenexApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for one activity's component. Its singleton and retained parents are fixed by
   * ActivityRetainedCImpl.activityComponentBuilder, and only the Activity comes from the caller.
   */
  private static final class ActivityCBuilder implements SoldenexApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Requires the activity to be set. The resulting ActivityCImpl keeps both parent references,
     * so the fragment, view and ViewModel builders it later creates all share one singleton graph.
     */
    @Override
    public SoldenexApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component. It carries all three ancestor components so that
   * FragmentCImpl can pass them on to the view-with-fragment builders it creates.
   */
  private static final class FragmentCBuilder implements SoldenexApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException if no fragment was supplied. Each build yields a new
     * FragmentCImpl; nothing is cached between builds.
     */
    @Override
    public SoldenexApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views attached inside a fragment. Its private constructor is called only from
   * FragmentCImpl.viewWithFragmentComponentBuilder, and it keeps all four ancestors.
   */
  private static final class ViewWithFragmentCBuilder implements SoldenexApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SoldenexApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views attached directly to an activity, created by
   * ActivityCImpl.viewComponentBuilder. Unlike the fragment variant, it has no fragment parent.
   */
  private static final class ViewCBuilder implements SoldenexApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SoldenexApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for one ViewModel's component. Its parents are the singleton and retained components,
   * not the activity, so ViewModels built through it get no reference to activity-level objects.
   * ActivityCImpl creates a new one for each getViewModelComponentBuilder or
   * getHiltInternalFactoryFactory call.
   */
  private static final class ViewModelCBuilder implements SoldenexApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks the two required values in order, so a missing savedStateHandle is reported before
     * viewModelLifecycle is examined. Both must be non-null to get a ViewModelCImpl.
     */
    @Override
    public SoldenexApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a service component. Services hang directly off the singleton component, with no
   * retained or activity parent, so service injection can draw only on singleton bindings.
   */
  private static final class ServiceCBuilder implements SoldenexApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException when no service was supplied. Otherwise each call makes a new
     * ServiceCImpl.
     */
    @Override
    public SoldenexApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment. It stores its ancestors but declares no inject methods
   * or bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends SoldenexApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * The fragment scope. Only six fragment types receive members. All the other inject methods
   * have empty bodies, because those fragments take nothing from this graph through field
   * injection.
   */
  private static final class FragmentCImpl extends SoldenexApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's ViewModels use the same key set as the
     * activity's. The activity method builds a new factory and a new ViewModelCBuilder on every
     * call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component on as a parent, so views created inside the fragment can
     * reach the fragment, activity, retained and singleton levels.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Forwards to the private helper, which sets the fields; the helper's return value is not used
     * here.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectStartAdHocActivityFragment(
        StartAdHocActivityFragment startAdHocActivityFragment) {
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectTMSelectSpeciesFragment(TMSelectSpeciesFragment tMSelectSpeciesFragment) {
    }

    @Override
    public void injectUploadQueueLogsFragment(UploadQueueLogsFragment uploadQueueLogsFragment) {
      injectUploadQueueLogsFragment2(uploadQueueLogsFragment);
    }

    @Override
    public void injectTreeMeasurementCameraFragment(
        TreeMeasurementCameraFragment treeMeasurementCameraFragment) {
    }

    @Override
    public void injectOtpFragment(OtpFragment otpFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectLandSurveyCameraFragment(LandSurveyCameraFragment landSurveyCameraFragment) {
    }

    @Override
    public void injectActivityReviewFragment(
        ActivityReviewFragment activityReviewFragment) {
    }

    @Override
    public void injectOfflineMapFragment(OfflineMapFragment offlineMapFragment) {
      injectOfflineMapFragment2(offlineMapFragment);
    }

    @Override
    public void injectOfflineMapBoxFragment(OfflineMapBoxFragment offlineMapBoxFragment) {
    }

    @Override
    public void injectGroundCoverCameraFragment(GroundCoverCameraFragment groundCoverCameraFragment) {
    }

    @Override
    public void injectSoilPhotoInstructionsFragment(
        SoilPhotoInstructionsFragment soilPhotoInstructionsFragment) {
    }

    @Override
    public void injectConfirmImageFragment(ConfirmImageFragment confirmImageFragment) {
    }

    @Override
    public void injectQuestionnaireFragment(QuestionnaireFragment questionnaireFragment) {
    }

    @Override
    public void injectSingleTMSummaryFragment(SingleTMSummaryFragment singleTMSummaryFragment) {
    }

    @Override
    public void injectGoodPhotosTipsFragment(GoodPhotosTipsFragment goodPhotosTipsFragment) {
    }

    @Override
    public void injectFinishLandSpecificationFragment(
        FinishLandSpecificationFragment finishLandSpecificationFragment) {
    }

    @Override
    public void injectGuideFragment(GuideFragment guideFragment) {
    }

    @Override
    public void injectActivitySummaryFragment(ActivitySummaryFragment activitySummaryFragment) {
      injectActivitySummaryFragment2(activitySummaryFragment);
    }

    @Override
    public void injectChooseLanguageFragment(ChooseLanguageFragment chooseLanguageFragment) {
      injectChooseLanguageFragment2(chooseLanguageFragment);
    }

    @Override
    public void injectInventoryReportFragment(InventoryReportFragment inventoryReportFragment) {
      injectInventoryReportFragment2(inventoryReportFragment);
    }

    /**
     * Sets four fields from cached singleton providers. The token interceptor is the same object
     * that binding 12 wires into OkHttpClient, and the WorkManager is the one MainActivity
     * receives. Because the preferences get runs first, the later token-interceptor get finds
     * DatastorePreferences already built.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectProtoPreferences(instance, singletonCImpl.providesDatastorePreferencesProvider.get());
      HomeFragment_MembersInjector.injectDeviceInfoUtils(instance, singletonCImpl.providesDeviceInfoUtilsProvider.get());
      HomeFragment_MembersInjector.injectTokenInterceptor(instance, singletonCImpl.providesAuthTokenInterceptorProvider.get());
      HomeFragment_MembersInjector.injectWorkManager(instance, singletonCImpl.providesWorkManagerProvider.get());
      return instance;
    }

    /**
     * Gives the logs screen the singleton ILogHelper, the same instance that the repositories
     * built in this file receive.
     */
    private UploadQueueLogsFragment injectUploadQueueLogsFragment2(
        UploadQueueLogsFragment instance) {
      UploadQueueLogsFragment_MembersInjector.injectLogger(instance, singletonCImpl.providesLogHelperProvider.get());
      return instance;
    }

    /**
     * Injects the Mapbox OfflineManager and TileStore singletons. OfflineMapBoxViewModel,
     * OfflineMapViewModel and OfflineMapsWorker get these same two instances, and ProfileViewModel
     * gets the same TileStore.
     */
    private OfflineMapFragment injectOfflineMapFragment2(OfflineMapFragment instance) {
      OfflineMapFragment_MembersInjector.injectOfflineManager(instance, singletonCImpl.providesOfflineMapManagerProvider.get());
      OfflineMapFragment_MembersInjector.injectTileStore(instance, singletonCImpl.providesOfflineMapTileStoreProvider.get());
      return instance;
    }

    /**
     * ActivitySummaryFragment, ChooseLanguageFragment, HomeFragment, MainActivity and the
     * messaging service all hold this same DatastorePreferences object, because the provider
     * caches it through DoubleCheck.
     */
    private ActivitySummaryFragment injectActivitySummaryFragment2(
        ActivitySummaryFragment instance) {
      ActivitySummaryFragment_MembersInjector.injectProtoPreferences(instance, singletonCImpl.providesDatastorePreferencesProvider.get());
      return instance;
    }

    private ChooseLanguageFragment injectChooseLanguageFragment2(ChooseLanguageFragment instance) {
      ChooseLanguageFragment_MembersInjector.injectProtoPreferences(instance, singletonCImpl.providesDatastorePreferencesProvider.get());
      return instance;
    }

    /**
     * InventoryReportFragment is the only injection target that receives SharedPreferences.
     * Binding 44 builds that object once, from the application context, on this first request.
     */
    private InventoryReportFragment injectInventoryReportFragment2(
        InventoryReportFragment instance) {
      InventoryReportFragment_MembersInjector.injectSharedPref(instance, singletonCImpl.providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Component for views attached directly to an activity. It holds its ancestors and offers no
   * inject methods.
   */
  private static final class ViewCImpl extends SoldenexApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It injects MainActivity and creates fragment, view and ViewModel
   * builders, passing each the same retained parent it was built with.
   */
  private static final class ActivityCImpl extends SoldenexApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Combines the ViewModel key set with a new ViewModelCBuilder. Hilt's internal factory uses
     * the keys to decide which requested ViewModel classes it builds through a new ViewModel
     * component and which it leaves to the default factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Collects 26 keys, one for each ViewModel bound in ViewModelCImpl, in the same order as that
     * component's map. The two ActivitySummaryViewModel classes live in different packages and are
     * told apart by the package-qualified factory reference. ImmutableSet.of silently merges equal
     * values, so a clash would shrink the set without raising an error.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(ActivityReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), org.soldenex.soldenex.ui.summary.ActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AdHocActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConfirmImageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FinishLandSpecificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GoNoGoZonesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GuideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LandSurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OfflineMapBoxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OtpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReUploadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectSpeciesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TMViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WelcomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a new builder on each call. The caller must still supply both SavedStateHandle and
     * ViewModelLifecycle before build succeeds.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * MainActivity receives the shared DatastorePreferences and the WorkManager from binding 26,
     * which is built once from the application context.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectProtoPreferences(instance, singletonCImpl.providesDatastorePreferencesProvider.get());
      MainActivity_MembersInjector.injectWorkManager(instance, singletonCImpl.providesWorkManagerProvider.get());
      return instance;
    }
  }

  /**
   * Per-ViewModel component. Its 26 providers are plain SwitchingProviders with no caching
   * wrapper, so each get constructs a new ViewModel, and this component keeps no instance.
   */
  private static final class ViewModelCImpl extends SoldenexApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<ActivityReviewViewModel> activityReviewViewModelProvider;

    private Provider<ActivitySummaryViewModel> activitySummaryViewModelProvider;

    /**
     * A second field exists because two ViewModel classes share the simple name
     * ActivitySummaryViewModel. This one holds the ui.summary class, which maps to id 2.
     */
    private Provider<org.soldenex.soldenex.ui.summary.ActivitySummaryViewModel> activitySummaryViewModelProvider2;

    private Provider<AdHocActivityViewModel> adHocActivityViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BottomSheetDialogViewModel> bottomSheetDialogViewModelProvider;

    private Provider<ConfirmImageViewModel> confirmImageViewModelProvider;

    private Provider<FinishLandSpecificationViewModel> finishLandSpecificationViewModelProvider;

    private Provider<GoNoGoZonesViewModel> goNoGoZonesViewModelProvider;

    private Provider<GuideViewModel> guideViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LandSurveyViewModel> landSurveyViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MapBottomSheetViewModel> mapBottomSheetViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<OfflineMapBoxViewModel> offlineMapBoxViewModelProvider;

    private Provider<OfflineMapViewModel> offlineMapViewModelProvider;

    private Provider<OtpViewModel> otpViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<QuestionnaireViewModel> questionnaireViewModelProvider;

    private Provider<ReUploadViewModel> reUploadViewModelProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<SelectSpeciesViewModel> selectSpeciesViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<TMViewModel> tMViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    /**
     * The parent fields are assigned before initialize because initialize passes them into every
     * SwitchingProvider. Calling it earlier would hand the providers null references.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new TMRepository on each call from singleton DAOs, mapper, request manager, logger
     * and dispatchers. Unlike providesTMRepositoryProvider, the result is not cached, so cases 2,
     * 3 and 5 each get their own repository object.
     */
    private TMRepository tMRepository() {
      return new TMRepository(singletonCImpl.providesTreeMeasurementDaoProvider.get(), singletonCImpl.providesModelEntityMapperProvider.get(), singletonCImpl.providesActivityDaoProvider.get(), singletonCImpl.providesRequestManagerProvider.get(), singletonCImpl.providesLogHelperProvider.get(), singletonCImpl.providesDispatcherProvider.get());
    }

    /**
     * Creates an uncached OfflineActivityRepository for each caller (cases 2, 20 and 24). Into it
     * go the cached ITMRepository and ILandSurveyRepository singletons, not fresh repositories.
     */
    private OfflineActivityRepository offlineActivityRepository() {
      return new OfflineActivityRepository(singletonCImpl.providesActivityDaoProvider.get(), singletonCImpl.providesQuestionnaireDaoProvider.get(), singletonCImpl.providesLogHelperProvider.get(), singletonCImpl.providesTMRepositoryProvider.get(), singletonCImpl.providesLandSurveyRepositoryProvider.get(), singletonCImpl.providesDispatcherProvider.get());
    }

    /**
     * Each call creates a SyncActivitiesUseCase over the singleton WorkManager and repositories,
     * so HomeViewModel and ProfileViewModel each receive a separate use-case object.
     */
    private SyncActivitiesUseCase syncActivitiesUseCase() {
      return new SyncActivitiesUseCase(singletonCImpl.providesWorkManagerProvider.get(), singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesTMRepositoryProvider.get(), singletonCImpl.providesMainRepositoryProvider.get(), singletonCImpl.providesDispatcherProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 25 follow the simple class names in sorted order and must match the cases in
      // SwitchingProvider.get. No DoubleCheck wrapper is applied, so repeated get calls build
      // repeated instances.
      this.activityReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.activitySummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.activitySummaryViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.adHocActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.bottomSheetDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.confirmImageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.finishLandSpecificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.goNoGoZonesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.guideViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.landSurveyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.mapBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.offlineMapBoxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.offlineMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.otpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.questionnaireViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.reUploadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.selectSpeciesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.tMViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.welcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
    }

    /**
     * Maps each ViewModel's full class name to its provider; Hilt looks up the requested class
     * here and calls get. For example, requesting
     * org.soldenex.soldenex.ui.dashboard.home.HomeViewModel reaches homeViewModelProvider, id 10,
     * which fetches eight dependencies and constructs a new HomeViewModel. The raw Provider casts
     * are needed because Java generics do not treat Provider<HomeViewModel> as a
     * Provider<ViewModel>. A duplicate key would make build throw IllegalArgumentException.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(26).put("org.soldenex.soldenex.ui.review.ActivityReviewViewModel", ((Provider) activityReviewViewModelProvider)).put("org.soldenex.soldenex.ui.dashboard.activities.ActivitySummaryViewModel", ((Provider) activitySummaryViewModelProvider)).put("org.soldenex.soldenex.ui.summary.ActivitySummaryViewModel", ((Provider) activitySummaryViewModelProvider2)).put("org.soldenex.soldenex.ui.adhoc.AdHocActivityViewModel", ((Provider) adHocActivityViewModelProvider)).put("org.soldenex.soldenex.ui.authentication.AuthViewModel", ((Provider) authViewModelProvider)).put("org.soldenex.soldenex.ui.treemeasurement.BottomSheetDialogViewModel", ((Provider) bottomSheetDialogViewModelProvider)).put("org.soldenex.soldenex.ui.confirmimage.ConfirmImageViewModel", ((Provider) confirmImageViewModelProvider)).put("org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey.FinishLandSpecificationViewModel", ((Provider) finishLandSpecificationViewModelProvider)).put("org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesViewModel", ((Provider) goNoGoZonesViewModelProvider)).put("org.soldenex.soldenex.ui.dashboard.activities.GuideViewModel", ((Provider) guideViewModelProvider)).put("org.soldenex.soldenex.ui.dashboard.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel", ((Provider) landSurveyViewModelProvider)).put("org.soldenex.soldenex.ui.authentication.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel", ((Provider) mapBottomSheetViewModelProvider)).put("org.soldenex.soldenex.ui.settings.viewmodel.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("org.soldenex.soldenex.ui.offlinemaps.OfflineMapBoxViewModel", ((Provider) offlineMapBoxViewModelProvider)).put("org.soldenex.soldenex.ui.offlinemaps.OfflineMapViewModel", ((Provider) offlineMapViewModelProvider)).put("org.soldenex.soldenex.ui.authentication.otp.OtpViewModel", ((Provider) otpViewModelProvider)).put("org.soldenex.soldenex.ui.dashboard.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("org.soldenex.soldenex.ui.questionnaire.QuestionnaireViewModel", ((Provider) questionnaireViewModelProvider)).put("org.soldenex.soldenex.ui.reupload.ReUploadViewModel", ((Provider) reUploadViewModelProvider)).put("org.soldenex.soldenex.ui.authentication.registration.RegistrationViewModel", ((Provider) registrationViewModelProvider)).put("org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectSpeciesViewModel", ((Provider) selectSpeciesViewModelProvider)).put("org.soldenex.soldenex.ui.settings.viewmodel.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("org.soldenex.soldenex.ui.treemeasurement.TMViewModel", ((Provider) tMViewModelProvider)).put("org.soldenex.soldenex.ui.authentication.welcome.WelcomeViewModel", ((Provider) welcomeViewModelProvider)).build();
    }

    /**
     * Returns an empty map because no ViewModel here uses assisted injection; all 26 come through
     * the plain provider map.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Builds one ViewModel chosen by id. It keeps all three component references so a case can use
     * singleton bindings as well as this component's uncached helpers, such as tMRepository.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every call constructs a new ViewModel. Arguments taken from singletonCImpl provider
        // fields are shared objects, while those from helper methods such as landSurveyRepository
        // or viewModelCImpl.tMRepository are created fresh for that call.
        switch (id) {
          case 0: // org.soldenex.soldenex.ui.review.ActivityReviewViewModel 
          // getLandSurveyWithPhotosByActivityUseCase and getLandCoordinatesUseCase each build
          // their own LandSurveyRepository, so one ActivityReviewViewModel ends up holding two
          // separate repositories of that type alongside the shared ones.
          return (T) new ActivityReviewViewModel(singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesMapRepositoryProvider.get(), singletonCImpl.providesTMRepositoryProvider.get(), singletonCImpl.getLandSurveyWithPhotosByActivityUseCase(), singletonCImpl.getQuestionnairesUseCase(), singletonCImpl.getLandCoordinatesUseCase());

          case 1: // org.soldenex.soldenex.ui.dashboard.activities.ActivitySummaryViewModel 
          return (T) new ActivitySummaryViewModel(singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesMainRepositoryProvider.get());

          case 2: // org.soldenex.soldenex.ui.summary.ActivitySummaryViewModel 
          // Worked count for this case: landSurveyRepository and
          // getLandSurveyWithPhotosByActivityUseCase create two LandSurveyRepository objects,
          // viewModelCImpl.tMRepository and getTMWithPhotosByActivityUseCase create two
          // TMRepository objects, and getPlannedActivityUseCase builds four sub-use-cases. All of
          // these are new for this one ViewModel.
          return (T) new org.soldenex.soldenex.ui.summary.ActivitySummaryViewModel(singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.landSurveyRepository(), viewModelCImpl.tMRepository(), viewModelCImpl.offlineActivityRepository(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.getPlannedActivityUseCase(), singletonCImpl.getQuestionnairesByActivityIdUseCase(), singletonCImpl.getLandSurveyWithPhotosByActivityUseCase(), singletonCImpl.getTMWithPhotosByActivityUseCase());

          case 3: // org.soldenex.soldenex.ui.adhoc.AdHocActivityViewModel 
          // AdHocActivityViewModel gets one fresh TMRepository directly, plus another hidden
          // inside getIncompleteTreeSurveyUseCase, which calls singletonCImpl.tMRepository.
          return (T) new AdHocActivityViewModel(singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get(), viewModelCImpl.tMRepository(), singletonCImpl.getAdHocOneTreeActivityUseCase(), singletonCImpl.getIncompleteTreeSurveyUseCase(), singletonCImpl.getAdHocLandSurveysUseCase());

          case 4: // org.soldenex.soldenex.ui.authentication.AuthViewModel 
          return (T) new AuthViewModel(singletonCImpl.providesMainRepositoryProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get());

          case 5: // org.soldenex.soldenex.ui.treemeasurement.BottomSheetDialogViewModel 
          return (T) new BottomSheetDialogViewModel(singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesDBMainRepositoryProvider.get(), viewModelCImpl.tMRepository());

          case 6: // org.soldenex.soldenex.ui.confirmimage.ConfirmImageViewModel 
          return (T) new ConfirmImageViewModel(singletonCImpl.providesLandSurveyRepositoryProvider.get(), singletonCImpl.providesDBMainRepositoryProvider.get());

          case 7: // org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey.FinishLandSpecificationViewModel 
          return (T) new FinishLandSpecificationViewModel(singletonCImpl.getLandCoordinatesUseCase(), singletonCImpl.providesDispatcherProvider.get());

          case 8: // org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesViewModel 
          return (T) new GoNoGoZonesViewModel(singletonCImpl.providesMainRepositoryProvider.get());

          case 9: // org.soldenex.soldenex.ui.dashboard.activities.GuideViewModel 
          return (T) new GuideViewModel(singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.getForestryInventoryIdUseCase(), singletonCImpl.providesLandSurveyRepositoryProvider.get(), singletonCImpl.providesTMRepositoryProvider.get(), singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get());

          case 10: // org.soldenex.soldenex.ui.dashboard.home.HomeViewModel 
          // The first HomeViewModel may trigger many singleton builds. The location utility,
          // notifications repository and AppSessionRepository with its two data sources are each
          // constructed on their first get and cached afterwards.
          return (T) new HomeViewModel(singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesMainRepositoryProvider.get(), singletonCImpl.providesTMRepositoryProvider.get(), singletonCImpl.providesLocationUtilProvider.get(), singletonCImpl.providesNotificationsRepositoryProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesAppSessionRepositoryProvider.get(), viewModelCImpl.syncActivitiesUseCase());

          case 11: // org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel 
          // Receives the Application object from the context module rather than a Context;
          // SettingsViewModel in case 23 does the same, while TMViewModel in case 24 takes the
          // Context binding.
          return (T) new LandSurveyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesLandSurveyRepositoryProvider.get(), singletonCImpl.getLandCoordinatesUseCase());

          case 12: // org.soldenex.soldenex.ui.authentication.login.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.providesMainRepositoryProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get());

          case 13: // org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel 
          return (T) new MapBottomSheetViewModel(singletonCImpl.providesMapRepositoryProvider.get(), singletonCImpl.providesTMRepositoryProvider.get(), singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesLocationUtilProvider.get(), singletonCImpl.providesDispatcherProvider.get());

          case 14: // org.soldenex.soldenex.ui.settings.viewmodel.NotificationsViewModel 
          return (T) new NotificationsViewModel(singletonCImpl.providesNotificationsRepositoryProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get());

          case 15: // org.soldenex.soldenex.ui.offlinemaps.OfflineMapBoxViewModel 
          return (T) new OfflineMapBoxViewModel(singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesLocationUtilProvider.get(), singletonCImpl.providesOfflineMapManagerProvider.get(), singletonCImpl.providesOfflineMapTileStoreProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesWorkManagerProvider.get());

          case 16: // org.soldenex.soldenex.ui.offlinemaps.OfflineMapViewModel 
          return (T) new OfflineMapViewModel(singletonCImpl.providesLocationUtilProvider.get(), singletonCImpl.providesOfflineMapManagerProvider.get(), singletonCImpl.providesOfflineMapTileStoreProvider.get());

          case 17: // org.soldenex.soldenex.ui.authentication.otp.OtpViewModel 
          // OtpViewModel is the only consumer of FirebaseAnalytics in this file. The analytics
          // object is built from the application context on the first request (singleton id 43)
          // and then cached.
          return (T) new OtpViewModel(singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.requestOtpUseCase(), singletonCImpl.otpLoginUseCase(), singletonCImpl.providesMainRepositoryProvider.get(), singletonCImpl.provideFirebaseAnalyticsProvider.get());

          case 18: // org.soldenex.soldenex.ui.dashboard.profile.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.providesOfflineMapTileStoreProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesNotificationsRepositoryProvider.get(), singletonCImpl.providesDBMainRepositoryProvider.get(), viewModelCImpl.syncActivitiesUseCase());

          case 19: // org.soldenex.soldenex.ui.questionnaire.QuestionnaireViewModel 
          return (T) new QuestionnaireViewModel(singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesLandSurveyRepositoryProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get());

          case 20: // org.soldenex.soldenex.ui.reupload.ReUploadViewModel 
          return (T) new ReUploadViewModel(singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesDispatcherProvider.get(), viewModelCImpl.offlineActivityRepository());

          case 21: // org.soldenex.soldenex.ui.authentication.registration.RegistrationViewModel 
          return (T) new RegistrationViewModel(singletonCImpl.providesMainRepositoryProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get());

          case 22: // org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectSpeciesViewModel 
          return (T) new SelectSpeciesViewModel(singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesTMRepositoryProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get());

          case 23: // org.soldenex.soldenex.ui.settings.viewmodel.SettingsViewModel 
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesMainRepositoryProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get());

          case 24: // org.soldenex.soldenex.ui.treemeasurement.TMViewModel 
          return (T) new TMViewModel(singletonCImpl.providesDispatcherProvider.get(), viewModelCImpl.offlineActivityRepository(), singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesTMRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesAppSessionRepositoryProvider.get());

          case 25: // org.soldenex.soldenex.ui.authentication.welcome.WelcomeViewModel 
          // Takes no dependencies, but it is still bound here so the Hilt factory can create it by
          // key.
          return (T) new WelcomeViewModel();

          // initialize assigns only ids 0 to 25, so any other value means a provider was created
          // with an id that has no case in this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that outlives single activity instances. It owns the ActivityRetainedLifecycle and
   * creates activity components, which also hand this component to their ViewModel builders.
   */
  private static final class ActivityRetainedCImpl extends SoldenexApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single object per retained component, so all activities
      // and ViewModels created under it get the same instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call runs case 0 to create the lifecycle; later calls return the cached object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Uses the same id-switch pattern as the other SwitchingProviders, but with one case. Any id
     * other than 0 throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. Its only inject target is SoldenexMessagingService, which draws solely on
   * singleton bindings.
   */
  private static final class ServiceCImpl extends SoldenexApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectSoldenexMessagingService(SoldenexMessagingService soldenexMessagingService) {
      injectSoldenexMessagingService2(soldenexMessagingService);
    }

    /**
     * Sets the service's preferences field to the shared DatastorePreferences singleton. That is
     * the same object held by MainActivity and passed to the BackgroundDiagnostics, FCMTokenUpdate
     * and Upload workers.
     */
    private SoldenexMessagingService injectSoldenexMessagingService2(SoldenexMessagingService instance) {
      SoldenexMessagingService_MembersInjector.injectProtoPreferences(instance, singletonCImpl.providesDatastorePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Root component. It holds the application context module, one provider field per
   * application-wide binding, and helper methods that build uncached repositories and use cases
   * anew on every call. Every child component reaches shared dependencies through this object's
   * provider fields.
   */
  private static final class SingletonCImpl extends SoldenexApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields are assigned in initialize and read by SwitchingProvider.get and by the
     * child components. DoubleCheck wrappers build on the first get under a lock and then return
     * that one instance; the worker-factory fields use SingleCheck instead.
     */
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<DataStore<SoldenexAppPreferences>> providesDatastoreFactoryProvider;

    private Provider<DatastorePreferences> providesDatastorePreferencesProvider;

    private Provider<SoldenexDatabase> providesSoldenexDatabaseProvider;

    private Provider<ActivityDao> providesActivityDaoProvider;

    private Provider<QuestionnaireDao> providesQuestionnaireDaoProvider;

    private Provider<LandSurveyDao> providesLandSurveyDaoProvider;

    private Provider<MeasurementDao> providesTreeMeasurementDaoProvider;

    /**
     * SingleCheck caches without locking, so two threads racing on the first get could each create
     * a factory. Each factory captures only this component, so either copy builds workers the same
     * way.
     */
    private Provider<BackgroundDiagnosticsWorker_AssistedFactory> backgroundDiagnosticsWorker_AssistedFactoryProvider;

    private Provider<NetworkConnectionInterceptor> providesNetworkInterceptorProvider;

    private Provider<AccessTokenInterceptor> providesAuthTokenInterceptorProvider;

    private Provider<OkHttpClient> providesHttpClientProvider;

    private Provider<ApiService> providesRetrofitProvider;

    private Provider<RequestManager> providesRequestManagerProvider;

    private Provider<ProjectsDao> providesProjectsDaoProvider;

    private Provider<ILogHelper> providesLogHelperProvider;

    private Provider<IDispatcherProvider> providesDispatcherProvider;

    private Provider<PolygonFileManager> providesPolygonFileManagerProvider;

    private Provider<IMainRepository> providesMainRepositoryProvider;

    private Provider<FCMTokenUpdateWorker_AssistedFactory> fCMTokenUpdateWorker_AssistedFactoryProvider;

    private Provider<OfflineManager> providesOfflineMapManagerProvider;

    private Provider<TileStore> providesOfflineMapTileStoreProvider;

    private Provider<OfflineMapsWorker_AssistedFactory> offlineMapsWorker_AssistedFactoryProvider;

    private Provider<OfflineMapDao> providesOfflineMapDaoProvider;

    private Provider<ActivityDtoToEntityMapper> providesActivityDtoToEntityMapperProvider;

    private Provider<ModelEntityMapper> providesModelEntityMapperProvider;

    private Provider<WorkManager> providesWorkManagerProvider;

    private Provider<IDBMainRepository> providesDBMainRepositoryProvider;

    private Provider<StackDataNotifier_AssistedFactory> stackDataNotifier_AssistedFactoryProvider;

    private Provider<AppSessionDao> providesAppSessionDaoProvider;

    private Provider<AppSessionLocalDataSource> providesAppSessionLocalDataSourceProvider;

    private Provider<AppSessionRemoteDataSource> providesAppSessionRemoteDataSourceProvider;

    private Provider<AppSessionRepository> providesAppSessionRepositoryProvider;

    private Provider<SyncWorker_AssistedFactory> syncWorker_AssistedFactoryProvider;

    private Provider<UnfinishedActivitiesNotifier_AssistedFactory> unfinishedActivitiesNotifier_AssistedFactoryProvider;

    private Provider<ITMRepository> providesTMRepositoryProvider;

    private Provider<ILandSurveyRepository> providesLandSurveyRepositoryProvider;

    private Provider<IOfflineActivityRepository> providesOfflineActivityRepositoryProvider;

    private Provider<UploadWorker_AssistedFactory> uploadWorker_AssistedFactoryProvider;

    private Provider<DeviceInfoUtils> providesDeviceInfoUtilsProvider;

    private Provider<IMapRepository> providesMapRepositoryProvider;

    private Provider<ILocationUtil> providesLocationUtilProvider;

    private Provider<NotificationsDao> providesNotificationsDaoProvider;

    private Provider<INotificationsRepository> providesNotificationsRepositoryProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    /**
     * The module is stored before initialize so that context-needing bindings can read
     * applicationContextModule when first requested. initialize only creates providers, so no
     * database, client or preference store is opened in this constructor.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds the worker-name-to-factory map used by HiltWorkerFactory. When WorkManager asks for a
     * worker by class name, the name is looked up here and create is called on the matching
     * assisted factory. A class name missing from these seven entries finds no factory, and
     * HiltWorkerFactory then returns null so WorkManager falls back to its default construction.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(7).put("org.soldenex.soldenex.domain.workers.BackgroundDiagnosticsWorker", ((Provider) backgroundDiagnosticsWorker_AssistedFactoryProvider)).put("org.soldenex.soldenex.network.workers.FCMTokenUpdateWorker", ((Provider) fCMTokenUpdateWorker_AssistedFactoryProvider)).put("org.soldenex.soldenex.network.workers.OfflineMapsWorker", ((Provider) offlineMapsWorker_AssistedFactoryProvider)).put("org.soldenex.soldenex.network.workers.StackDataNotifier", ((Provider) stackDataNotifier_AssistedFactoryProvider)).put("org.soldenex.soldenex.network.workers.SyncWorker", ((Provider) syncWorker_AssistedFactoryProvider)).put("org.soldenex.soldenex.network.workers.UnfinishedActivitiesNotifier", ((Provider) unfinishedActivitiesNotifier_AssistedFactoryProvider)).put("org.soldenex.soldenex.network.workers.UploadWorker", ((Provider) uploadWorker_AssistedFactoryProvider)).build();
    }

    /**
     * Each call builds a new factory over a new map. It is called only from
     * injectSoldenexApplication2, which runs once for each application injection.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Builds a new LandSurveyRepository on each call from four cached singletons. This is separate
     * from the cached ILandSurveyRepository at id 37, which the module method builds from the same
     * four dependencies.
     */
    private LandSurveyRepository landSurveyRepository() {
      return new LandSurveyRepository(providesLandSurveyDaoProvider.get(), providesActivityDaoProvider.get(), providesTreeMeasurementDaoProvider.get(), providesLogHelperProvider.get());
    }

    /**
     * Each call wraps a fresh LandSurveyRepository in a new use case.
     */
    private GetLandSurveyWithPhotosByActivityUseCase getLandSurveyWithPhotosByActivityUseCase() {
      return UseCasesModule_ProvidesGetLandSurveyWithPhotosByActivityUseCaseFactory.providesGetLandSurveyWithPhotosByActivityUseCase(landSurveyRepository());
    }

    /**
     * Only the use-case wrapper is new per call; the IDBMainRepository it wraps is the shared
     * singleton. The same holds for the other use-case helpers below that take
     * providesDBMainRepositoryProvider.
     */
    private GetQuestionnairesUseCase getQuestionnairesUseCase() {
      return UseCasesModule_ProvidesGetQuestionnairesUseCaseFactory.providesGetQuestionnairesUseCase(providesDBMainRepositoryProvider.get());
    }

    /**
     * Called by cases 0, 7 and 11 of the ViewModel switch. Each call gets its own new
     * LandSurveyRepository through landSurveyRepository.
     */
    private GetLandCoordinatesUseCase getLandCoordinatesUseCase() {
      return UseCasesModule_ProvidesGetLandCornersUseCaseFactory.providesGetLandCornersUseCase(landSurveyRepository());
    }

    private GetPlannedActivityByJsonIdUseCase getPlannedActivityByJsonIdUseCase() {
      return UseCasesModule_ProvidesGetPlannedActivityByJsonIdUseCaseFactory.providesGetPlannedActivityByJsonIdUseCase(providesDBMainRepositoryProvider.get());
    }

    private GetActivityJsonUseCase getActivityJsonUseCase() {
      return new GetActivityJsonUseCase(providesDBMainRepositoryProvider.get());
    }

    private CreatePlannedActivityFromJsonUseCase createPlannedActivityFromJsonUseCase() {
      return UseCasesModule_ProvidesCreatePlannedActivityFromJsonUseCaseFactory.providesCreatePlannedActivityFromJsonUseCase(providesDBMainRepositoryProvider.get());
    }

    private GetActivityEntityById getActivityEntityById() {
      return UseCasesModule_ProvidesGetPlannedActivityByIdFactory.providesGetPlannedActivityById(providesDBMainRepositoryProvider.get());
    }

    /**
     * Combines four separately built use cases, all over the same singleton IDBMainRepository. The
     * summary ViewModel in case 2 is its only caller.
     */
    private GetPlannedActivityUseCase getPlannedActivityUseCase() {
      return UseCasesModule_ProvidesGetPlannedActivityUseCaseFactory.providesGetPlannedActivityUseCase(getPlannedActivityByJsonIdUseCase(), getActivityJsonUseCase(), createPlannedActivityFromJsonUseCase(), getActivityEntityById());
    }

    private GetQuestionnairesByActivityIdUseCase getQuestionnairesByActivityIdUseCase() {
      return UseCasesModule_ProvidesGetQuestionnairesByActivityIdUseCaseFactory.providesGetQuestionnairesByActivityIdUseCase(providesDBMainRepositoryProvider.get());
    }

    /**
     * Same construction as ViewModelCImpl.tMRepository, and uncached. It is used by
     * getTMWithPhotosByActivityUseCase, getIncompleteTreeSurveyUseCase and
     * getForestryInventoryIdUseCase, each of which gets a new repository per call.
     */
    private TMRepository tMRepository() {
      return new TMRepository(providesTreeMeasurementDaoProvider.get(), providesModelEntityMapperProvider.get(), providesActivityDaoProvider.get(), providesRequestManagerProvider.get(), providesLogHelperProvider.get(), providesDispatcherProvider.get());
    }

    private GetTMWithPhotosByActivityUseCase getTMWithPhotosByActivityUseCase() {
      return UseCasesModule_ProvidesGetTMWithPhotosUseCaseFactory.providesGetTMWithPhotosUseCase(tMRepository());
    }

    private GetAdHocOneTreeActivityUseCase getAdHocOneTreeActivityUseCase() {
      return UseCasesModule_ProvidesGetAdHocOneTreeActivityUseCaseFactory.providesGetAdHocOneTreeActivityUseCase(providesDBMainRepositoryProvider.get());
    }

    private GetIncompleteTreeSurveyUseCase getIncompleteTreeSurveyUseCase() {
      // Takes both the shared IDBMainRepository and a new TMRepository created for this use case
      // alone.
      return UseCasesModule_ProvidesGetIncompleteTreeMeasurementUseCaseFactory.providesGetIncompleteTreeMeasurementUseCase(providesDBMainRepositoryProvider.get(), tMRepository());
    }

    private GetAdHocLandSurveysUseCase getAdHocLandSurveysUseCase() {
      return UseCasesModule_ProvidesGetAdHocLandSurveysUseCaseFactory.providesGetAdHocLandSurveysUseCase(providesDBMainRepositoryProvider.get());
    }

    private GetForestryInventoryIdUseCase getForestryInventoryIdUseCase() {
      return UseCasesModule_ProvidesGetForestryInventoryIdUseCaseFactory.providesGetForestryInventoryIdUseCase(tMRepository());
    }

    /**
     * RequestOtpUseCase and the OtpLoginUseCase below are rebuilt on each call over the single
     * IMainRepository; OtpViewModel is their only caller.
     */
    private RequestOtpUseCase requestOtpUseCase() {
      return UseCasesModule_ProvidesRequestOtpUseCaseFactory.providesRequestOtpUseCase(providesMainRepositoryProvider.get());
    }

    private OtpLoginUseCase otpLoginUseCase() {
      return UseCasesModule_ProvidesOtpLoginUseCaseFactory.providesOtpLoginUseCase(providesMainRepositoryProvider.get());
    }

    /**
     * This method only wraps SwitchingProviders in caching wrappers; nothing is constructed until
     * some get runs. A SwitchingProvider reads sibling fields at get time, so the assignment order
     * here need not follow dependency order. Every field must still be set before the first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The ids run from 0 to 44 and must match the cases in SwitchingProvider.get one to one.
      // Reusing an id would return an object of the wrong type through the unchecked cast.
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 43));
      // Trace of a first call: providesDatastorePreferencesProvider.get() runs case 1, which calls
      // providesDatastoreFactoryProvider.get() and so runs case 2. The DataStore is built once
      // from the application context, DatastorePreferences wraps it, and both results are cached
      // for later calls.
      this.providesDatastoreFactoryProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<SoldenexAppPreferences>>(singletonCImpl, 2));
      this.providesDatastorePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<DatastorePreferences>(singletonCImpl, 1));
      // The database (id 4) is opened lazily by the first DAO request. For example, the first
      // providesActivityDaoProvider.get() runs case 3, which runs case 4. A later QuestionnaireDao
      // request (case 5) then reuses the cached database instead of opening another.
      this.providesSoldenexDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<SoldenexDatabase>(singletonCImpl, 4));
      this.providesActivityDaoProvider = DoubleCheck.provider(new SwitchingProvider<ActivityDao>(singletonCImpl, 3));
      this.providesQuestionnaireDaoProvider = DoubleCheck.provider(new SwitchingProvider<QuestionnaireDao>(singletonCImpl, 5));
      this.providesLandSurveyDaoProvider = DoubleCheck.provider(new SwitchingProvider<LandSurveyDao>(singletonCImpl, 6));
      this.providesTreeMeasurementDaoProvider = DoubleCheck.provider(new SwitchingProvider<MeasurementDao>(singletonCImpl, 7));
      this.backgroundDiagnosticsWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<BackgroundDiagnosticsWorker_AssistedFactory>(singletonCImpl, 0));
      // Network chain: RequestManager (10) needs ApiService (11), which needs OkHttpClient (12),
      // which needs the connection interceptor (13) and the access-token interceptor (14); the
      // last needs DatastorePreferences (1) and so the DataStore (2). A first get on
      // RequestManager can therefore build up to seven objects, all cached afterwards.
      this.providesNetworkInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConnectionInterceptor>(singletonCImpl, 13));
      this.providesAuthTokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AccessTokenInterceptor>(singletonCImpl, 14));
      this.providesHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 12));
      this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 11));
      this.providesRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<RequestManager>(singletonCImpl, 10));
      this.providesProjectsDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProjectsDao>(singletonCImpl, 15));
      this.providesLogHelperProvider = DoubleCheck.provider(new SwitchingProvider<ILogHelper>(singletonCImpl, 16));
      this.providesDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<IDispatcherProvider>(singletonCImpl, 17));
      this.providesPolygonFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<PolygonFileManager>(singletonCImpl, 18));
      // IMainRepository (id 9) needs the request manager, preferences, ProjectsDao, logger,
      // dispatchers and polygon file manager, so its first get pulls in the whole network chain
      // and the database as well.
      this.providesMainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IMainRepository>(singletonCImpl, 9));
      this.fCMTokenUpdateWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<FCMTokenUpdateWorker_AssistedFactory>(singletonCImpl, 8));
      this.providesOfflineMapManagerProvider = DoubleCheck.provider(new SwitchingProvider<OfflineManager>(singletonCImpl, 20));
      this.providesOfflineMapTileStoreProvider = DoubleCheck.provider(new SwitchingProvider<TileStore>(singletonCImpl, 21));
      this.providesOfflineMapDaoProvider = DoubleCheck.provider(new SwitchingProvider<OfflineMapDao>(singletonCImpl, 23));
      this.providesActivityDtoToEntityMapperProvider = DoubleCheck.provider(new SwitchingProvider<ActivityDtoToEntityMapper>(singletonCImpl, 24));
      this.providesModelEntityMapperProvider = DoubleCheck.provider(new SwitchingProvider<ModelEntityMapper>(singletonCImpl, 25));
      this.providesWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(singletonCImpl, 26));
      // IDBMainRepository (22) has the longest list, twelve arguments: six DAOs, two mappers, the
      // context, preferences, WorkManager and RequestManager. Most ViewModels and several workers
      // share this one instance.
      this.providesDBMainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IDBMainRepository>(singletonCImpl, 22));
      this.offlineMapsWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OfflineMapsWorker_AssistedFactory>(singletonCImpl, 19));
      this.stackDataNotifier_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<StackDataNotifier_AssistedFactory>(singletonCImpl, 27));
      this.providesAppSessionDaoProvider = DoubleCheck.provider(new SwitchingProvider<AppSessionDao>(singletonCImpl, 31));
      this.providesAppSessionLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AppSessionLocalDataSource>(singletonCImpl, 30));
      this.providesAppSessionRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AppSessionRemoteDataSource>(singletonCImpl, 32));
      // AppSessionRepository (29) is assembled from preferences, a local data source (30, which
      // needs the context, preferences and AppSessionDao 31) and a remote data source (32).
      this.providesAppSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppSessionRepository>(singletonCImpl, 29));
      this.syncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncWorker_AssistedFactory>(singletonCImpl, 28));
      this.unfinishedActivitiesNotifier_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<UnfinishedActivitiesNotifier_AssistedFactory>(singletonCImpl, 33));
      // ITMRepository (36) and ILandSurveyRepository (37) are the cached counterparts of the
      // tMRepository and landSurveyRepository helpers, built from the same arguments as those
      // helpers.
      this.providesTMRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ITMRepository>(singletonCImpl, 36));
      this.providesLandSurveyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ILandSurveyRepository>(singletonCImpl, 37));
      // IOfflineActivityRepository (35) is cached here and read only by UploadWorker; ViewModels
      // receive uncached OfflineActivityRepository objects from ViewModelCImpl instead.
      this.providesOfflineActivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IOfflineActivityRepository>(singletonCImpl, 35));
      this.uploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<UploadWorker_AssistedFactory>(singletonCImpl, 34));
      this.providesDeviceInfoUtilsProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoUtils>(singletonCImpl, 38));
      this.providesMapRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IMapRepository>(singletonCImpl, 39));
      this.providesLocationUtilProvider = DoubleCheck.provider(new SwitchingProvider<ILocationUtil>(singletonCImpl, 40));
      this.providesNotificationsDaoProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsDao>(singletonCImpl, 42));
      this.providesNotificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<INotificationsRepository>(singletonCImpl, 41));
      this.providesSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 44));
    }

    @Override
    public void injectSoldenexApplication(SoldenexApplication soldenexApplication) {
      injectSoldenexApplication2(soldenexApplication);
    }

    /**
     * Returns an empty set because no module contributes a flag for the fragment getContext fix,
     * so Hilt applies its default behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call yields a new retained-component builder, and the caller must set a
     * SavedStateHandleHolder before build.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Gives services a builder parented directly on this component, so service injection skips the
     * activity levels.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The application receives a HiltWorkerFactory whose map holds the seven SingleCheck-wrapped
     * providers. Those provider fields belong to this component, so any factory objects they cache
     * are shared by every HiltWorkerFactory built from it.
     */
    private SoldenexApplication injectSoldenexApplication2(SoldenexApplication instance) {
      SoldenexApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * One provider class covers all 45 singleton bindings. The id chooses the binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // org.soldenex.soldenex.domain.workers.BackgroundDiagnosticsWorker_AssistedFactory 
          // Worker factories are anonymous classes whose create fetches dependencies at call time.
          // Each create returns a new worker built from the Context and WorkerParameters that
          // WorkManager passes in, plus singleton instances.
          return (T) new BackgroundDiagnosticsWorker_AssistedFactory() {
            @Override
            public BackgroundDiagnosticsWorker create(Context context, WorkerParameters params) {
              // BackgroundDiagnosticsWorker takes preferences and four DAOs, so creating the first
              // such worker can open the database if nothing else has done so yet.
              return new BackgroundDiagnosticsWorker(context, params, singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesActivityDaoProvider.get(), singletonCImpl.providesQuestionnaireDaoProvider.get(), singletonCImpl.providesLandSurveyDaoProvider.get(), singletonCImpl.providesTreeMeasurementDaoProvider.get());
            }
          };

          case 1: // org.soldenex.soldenex.domain.preferences.DatastorePreferences 
          return (T) AppModule_ProvidesDatastorePreferencesFactory.providesDatastorePreferences(singletonCImpl.providesDatastoreFactoryProvider.get());

          case 2: // androidx.datastore.core.DataStore<org.soldenex.soldenex.SoldenexAppPreferences> 
          return (T) AppModule_ProvidesDatastoreFactoryFactory.providesDatastoreFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // org.soldenex.soldenex.db.dao.ActivityDao 
          return (T) AppModule_ProvidesActivityDaoFactory.providesActivityDao(singletonCImpl.providesSoldenexDatabaseProvider.get());

          case 4: // org.soldenex.soldenex.db.SoldenexDatabase 
          // Built once from the application context. Every DAO case (3, 5, 6, 7, 15, 23, 31 and
          // 42) reads it through the cached provider, so all DAOs come from one database object.
          return (T) AppModule_ProvidesSoldenexDatabaseFactory.providesSoldenexDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // org.soldenex.soldenex.db.dao.QuestionnaireDao 
          return (T) AppModule_ProvidesQuestionnaireDaoFactory.providesQuestionnaireDao(singletonCImpl.providesSoldenexDatabaseProvider.get());

          case 6: // org.soldenex.soldenex.db.dao.LandSurveyDao 
          return (T) AppModule_ProvidesLandSurveyDaoFactory.providesLandSurveyDao(singletonCImpl.providesSoldenexDatabaseProvider.get());

          case 7: // org.soldenex.soldenex.db.dao.MeasurementDao 
          return (T) AppModule_ProvidesTreeMeasurementDaoFactory.providesTreeMeasurementDao(singletonCImpl.providesSoldenexDatabaseProvider.get());

          case 8: // org.soldenex.soldenex.network.workers.FCMTokenUpdateWorker_AssistedFactory 
          return (T) new FCMTokenUpdateWorker_AssistedFactory() {
            @Override
            public FCMTokenUpdateWorker create(Context context, WorkerParameters params) {
              return new FCMTokenUpdateWorker(context, params, singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesMainRepositoryProvider.get());
            }
          };

          case 9: // org.soldenex.soldenex.repositories.main_repository.IMainRepository 
          return (T) RepositoryModule_ProvidesMainRepositoryFactory.providesMainRepository(singletonCImpl.providesRequestManagerProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesProjectsDaoProvider.get(), singletonCImpl.providesLogHelperProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesPolygonFileManagerProvider.get());

          case 10: // org.soldenex.soldenex.network.RequestManager 
          return (T) AppModule_ProvidesRequestManagerFactory.providesRequestManager(singletonCImpl.providesRetrofitProvider.get());

          case 11: // org.soldenex.soldenex.network.ApiService 
          return (T) AppModule_ProvidesRetrofitFactory.providesRetrofit(singletonCImpl.providesHttpClientProvider.get());

          case 12: // okhttp3.OkHttpClient 
          // Both interceptors are the cached singletons, so the AccessTokenInterceptor injected
          // into HomeFragment is the same object wired into this client.
          return (T) AppModule_ProvidesHttpClientFactory.providesHttpClient(singletonCImpl.providesNetworkInterceptorProvider.get(), singletonCImpl.providesAuthTokenInterceptorProvider.get());

          case 13: // org.soldenex.soldenex.util.NetworkConnectionInterceptor 
          return (T) AppModule_ProvidesNetworkInterceptorFactory.providesNetworkInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // org.soldenex.soldenex.network.AccessTokenInterceptor 
          // The token interceptor depends on DatastorePreferences, so building the HTTP client
          // also builds the preference store (cases 1 and 2) if that has not yet happened.
          return (T) AppModule_ProvidesAuthTokenInterceptorFactory.providesAuthTokenInterceptor(singletonCImpl.providesDatastorePreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // org.soldenex.soldenex.db.dao.ProjectsDao 
          return (T) AppModule_ProvidesProjectsDaoFactory.providesProjectsDao(singletonCImpl.providesSoldenexDatabaseProvider.get());

          case 16: // org.soldenex.soldenex.util.ILogHelper 
          return (T) AppModule_ProvidesLogHelperFactory.providesLogHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // org.soldenex.soldenex.util.IDispatcherProvider 
          // Takes no arguments. One dispatcher provider object is then shared by every repository,
          // use case and ViewModel that asks for it.
          return (T) AppModule_ProvidesDispatcherProviderFactory.providesDispatcherProvider();

          case 18: // org.soldenex.soldenex.util.PolygonFileManager 
          return (T) AppModule_ProvidesPolygonFileManagerFactory.providesPolygonFileManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesLogHelperProvider.get());

          case 19: // org.soldenex.soldenex.network.workers.OfflineMapsWorker_AssistedFactory 
          return (T) new OfflineMapsWorker_AssistedFactory() {
            @Override
            public OfflineMapsWorker create(Context context, WorkerParameters params) {
              return new OfflineMapsWorker(context, params, singletonCImpl.providesOfflineMapManagerProvider.get(), singletonCImpl.providesOfflineMapTileStoreProvider.get(), singletonCImpl.providesDBMainRepositoryProvider.get());
            }
          };

          case 20: // com.mapbox.maps.OfflineManager 
          // Built with no arguments, while the TileStore in case 21 is built from the application
          // context.
          return (T) AppModule_ProvidesOfflineMapManagerFactory.providesOfflineMapManager();

          case 21: // com.mapbox.common.TileStore 
          return (T) AppModule_ProvidesOfflineMapTileStoreFactory.providesOfflineMapTileStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository 
          // Because this repository takes WorkManager (26) and RequestManager (10), its first get
          // can also start WorkManager and build the whole network chain.
          return (T) RepositoryModule_ProvidesDBMainRepositoryFactory.providesDBMainRepository(singletonCImpl.providesActivityDaoProvider.get(), singletonCImpl.providesQuestionnaireDaoProvider.get(), singletonCImpl.providesLandSurveyDaoProvider.get(), singletonCImpl.providesTreeMeasurementDaoProvider.get(), singletonCImpl.providesProjectsDaoProvider.get(), singletonCImpl.providesOfflineMapDaoProvider.get(), singletonCImpl.providesActivityDtoToEntityMapperProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesModelEntityMapperProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesWorkManagerProvider.get(), singletonCImpl.providesRequestManagerProvider.get());

          case 23: // org.soldenex.soldenex.db.dao.OfflineMapDao 
          return (T) AppModule_ProvidesOfflineMapDaoFactory.providesOfflineMapDao(singletonCImpl.providesSoldenexDatabaseProvider.get());

          case 24: // org.soldenex.soldenex.db.models.mappers.ActivityDtoToEntityMapper 
          return (T) AppModule_ProvidesActivityDtoToEntityMapperFactory.providesActivityDtoToEntityMapper();

          case 25: // org.soldenex.soldenex.util.mappers.ModelEntityMapper 
          return (T) AppModule_ProvidesModelEntityMapperFactory.providesModelEntityMapper();

          case 26: // androidx.work.WorkManager 
          return (T) AppModule_ProvidesWorkManagerFactory.providesWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // org.soldenex.soldenex.network.workers.StackDataNotifier_AssistedFactory 
          return (T) new StackDataNotifier_AssistedFactory() {
            @Override
            public StackDataNotifier create(Context context, WorkerParameters params) {
              return new StackDataNotifier(context, params, singletonCImpl.providesDBMainRepositoryProvider.get());
            }
          };

          case 28: // org.soldenex.soldenex.network.workers.SyncWorker_AssistedFactory 
          return (T) new SyncWorker_AssistedFactory() {
            @Override
            public SyncWorker create(Context context, WorkerParameters params) {
              // SyncWorker needs only the AppSessionRepository. Creating the first one may
              // therefore build that repository and both of its data sources.
              return new SyncWorker(context, params, singletonCImpl.providesAppSessionRepositoryProvider.get());
            }
          };

          case 29: // org.soldenex.soldenex.repositories.AppSessionRepository 
          return (T) RepositoryModule_ProvidesAppSessionRepositoryFactory.providesAppSessionRepository(singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesAppSessionLocalDataSourceProvider.get(), singletonCImpl.providesAppSessionRemoteDataSourceProvider.get());

          case 30: // org.soldenex.soldenex.datasources.AppSessionLocalDataSource 
          return (T) DataSourceModule_ProvidesAppSessionLocalDataSourceFactory.providesAppSessionLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesAppSessionDaoProvider.get());

          case 31: // org.soldenex.soldenex.db.dao.AppSessionDao 
          return (T) AppModule_ProvidesAppSessionDaoFactory.providesAppSessionDao(singletonCImpl.providesSoldenexDatabaseProvider.get());

          case 32: // org.soldenex.soldenex.datasources.AppSessionRemoteDataSource 
          // The remote data source is constructed with no arguments.
          return (T) DataSourceModule_ProvidesAppSessionRemoteDataSourceFactory.providesAppSessionRemoteDataSource();

          case 33: // org.soldenex.soldenex.network.workers.UnfinishedActivitiesNotifier_AssistedFactory 
          return (T) new UnfinishedActivitiesNotifier_AssistedFactory() {
            @Override
            public UnfinishedActivitiesNotifier create(Context context, WorkerParameters params) {
              return new UnfinishedActivitiesNotifier(context, params, singletonCImpl.providesDBMainRepositoryProvider.get());
            }
          };

          case 34: // org.soldenex.soldenex.network.workers.UploadWorker_AssistedFactory 
          return (T) new UploadWorker_AssistedFactory() {
            @Override
            public UploadWorker create(Context context, WorkerParameters params) {
              // UploadWorker takes seven singletons, including the cached
              // IOfflineActivityRepository (35). Building that repository in turn pulls in the
              // cached TM (36) and land-survey (37) repositories.
              return new UploadWorker(context, params, singletonCImpl.providesRequestManagerProvider.get(), singletonCImpl.providesDBMainRepositoryProvider.get(), singletonCImpl.providesOfflineActivityRepositoryProvider.get(), singletonCImpl.providesActivityDaoProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesDatastorePreferencesProvider.get(), singletonCImpl.providesAppSessionRepositoryProvider.get());
            }
          };

          case 35: // org.soldenex.soldenex.repositories.offline_activity_repository.IOfflineActivityRepository 
          // Receives the cached ITMRepository and ILandSurveyRepository, as
          // ViewModelCImpl.offlineActivityRepository does, but here the result is cached too.
          return (T) RepositoryModule_ProvidesOfflineActivityRepositoryFactory.providesOfflineActivityRepository(singletonCImpl.providesActivityDaoProvider.get(), singletonCImpl.providesQuestionnaireDaoProvider.get(), singletonCImpl.providesLogHelperProvider.get(), singletonCImpl.providesTMRepositoryProvider.get(), singletonCImpl.providesLandSurveyRepositoryProvider.get(), singletonCImpl.providesDispatcherProvider.get());

          case 36: // org.soldenex.soldenex.repositories.tm_repository.ITMRepository 
          return (T) RepositoryModule_ProvidesTMRepositoryFactory.providesTMRepository(singletonCImpl.providesTreeMeasurementDaoProvider.get(), singletonCImpl.providesModelEntityMapperProvider.get(), singletonCImpl.providesActivityDaoProvider.get(), singletonCImpl.providesRequestManagerProvider.get(), singletonCImpl.providesLogHelperProvider.get(), singletonCImpl.providesDispatcherProvider.get());

          case 37: // org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository 
          return (T) RepositoryModule_ProvidesLandSurveyRepositoryFactory.providesLandSurveyRepository(singletonCImpl.providesLandSurveyDaoProvider.get(), singletonCImpl.providesActivityDaoProvider.get(), singletonCImpl.providesTreeMeasurementDaoProvider.get(), singletonCImpl.providesLogHelperProvider.get());

          case 38: // org.soldenex.soldenex.util.DeviceInfoUtils 
          return (T) AppModule_ProvidesDeviceInfoUtilsFactory.providesDeviceInfoUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 39: // org.soldenex.soldenex.repositories.map_repository.IMapRepository 
          return (T) RepositoryModule_ProvidesMapRepositoryFactory.providesMapRepository(singletonCImpl.providesProjectsDaoProvider.get(), singletonCImpl.providesTreeMeasurementDaoProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesPolygonFileManagerProvider.get());

          case 40: // org.soldenex.soldenex.util.location.ILocationUtil 
          return (T) AppModule_ProvidesLocationUtilFactory.providesLocationUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 41: // org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository 
          return (T) RepositoryModule_ProvidesNotificationsRepositoryFactory.providesNotificationsRepository(singletonCImpl.providesRequestManagerProvider.get(), singletonCImpl.providesNotificationsDaoProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesLogHelperProvider.get());

          case 42: // org.soldenex.soldenex.db.dao.NotificationsDao 
          return (T) AppModule_ProvidesNotificationsDaoFactory.providesNotificationsDao(singletonCImpl.providesSoldenexDatabaseProvider.get());

          case 43: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 44: // android.content.SharedPreferences 
          return (T) AppModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only if an id outside 0 to 44 is passed in. The id is included in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
