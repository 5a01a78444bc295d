/*
 * Declares the dependency-injection component tree for the application: one singleton-scoped root
 * component and a chain of subcomponents, each tied to an Android lifetime. SingletonC owns
 * ActivityRetainedC and ServiceC; ActivityRetainedC owns ActivityC and ViewModelC; ActivityC owns
 * FragmentC and ViewC; FragmentC owns ViewWithFragmentC. Each parent-child link comes from a small
 * builder module that names the child as a subcomponent and binds the child's Builder to Hilt's
 * generic builder type. Hilt's component managers then fetch that builder through the entry-point
 * interfaces the parent implements. Bindings installed on a component reach its descendants but
 * never its ancestors.
 */
package org.soldenex.soldenex;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import org.soldenex.soldenex.di.AppModule;
import org.soldenex.soldenex.di.DataSourceModule;
import org.soldenex.soldenex.di.RepositoryModule;
import org.soldenex.soldenex.di.UseCasesModule;
import org.soldenex.soldenex.domain.services.notifications.SoldenexMessagingService_GeneratedInjector;
import org.soldenex.soldenex.domain.workers.BackgroundDiagnosticsWorker_HiltModule;
import org.soldenex.soldenex.network.workers.FCMTokenUpdateWorker_HiltModule;
import org.soldenex.soldenex.network.workers.OfflineMapsWorker_HiltModule;
import org.soldenex.soldenex.network.workers.StackDataNotifier_HiltModule;
import org.soldenex.soldenex.network.workers.SyncWorker_HiltModule;
import org.soldenex.soldenex.network.workers.UnfinishedActivitiesNotifier_HiltModule;
import org.soldenex.soldenex.network.workers.UploadWorker_HiltModule;
import org.soldenex.soldenex.ui.MainActivity_GeneratedInjector;
import org.soldenex.soldenex.ui.adhoc.AdHocActivityViewModel_HiltModules;
import org.soldenex.soldenex.ui.adhoc.StartAdHocActivityFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.authentication.AuthViewModel_HiltModules;
import org.soldenex.soldenex.ui.authentication.login.LoginFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.authentication.login.LoginViewModel_HiltModules;
import org.soldenex.soldenex.ui.authentication.otp.OtpFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.authentication.otp.OtpViewModel_HiltModules;
import org.soldenex.soldenex.ui.authentication.registration.RegistrationViewModel_HiltModules;
import org.soldenex.soldenex.ui.authentication.shared.ChooseLanguageFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.authentication.welcome.WelcomeFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.authentication.welcome.WelcomeViewModel_HiltModules;
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel_HiltModules;
import org.soldenex.soldenex.ui.confirmimage.ConfirmImageFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.confirmimage.ConfirmImageViewModel_HiltModules;
import org.soldenex.soldenex.ui.dashboard.activities.ActivitySummaryViewModel_HiltModules;
import org.soldenex.soldenex.ui.dashboard.activities.GuideFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.dashboard.activities.GuideViewModel_HiltModules;
import org.soldenex.soldenex.ui.dashboard.home.HomeFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel_HiltModules;
import org.soldenex.soldenex.ui.dashboard.profile.ProfileFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.dashboard.profile.ProfileViewModel_HiltModules;
import org.soldenex.soldenex.ui.forestinventory.InventoryReportFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesViewModel_HiltModules;
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel_HiltModules;
import org.soldenex.soldenex.ui.landsurvey.screens.LandSurveyCameraFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.landsurvey.screens.SoilPhotoInstructionsFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey.FinishLandSpecificationFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey.FinishLandSpecificationViewModel_HiltModules;
import org.soldenex.soldenex.ui.logs.UploadQueueLogsFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapBoxFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapBoxViewModel_HiltModules;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.offlinemaps.OfflineMapViewModel_HiltModules;
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireViewModel_HiltModules;
import org.soldenex.soldenex.ui.questionnaire.screens.QuestionnaireFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.reupload.ReUploadViewModel_HiltModules;
import org.soldenex.soldenex.ui.review.ActivityReviewFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.review.ActivityReviewViewModel_HiltModules;
import org.soldenex.soldenex.ui.settings.viewmodel.NotificationsViewModel_HiltModules;
import org.soldenex.soldenex.ui.settings.viewmodel.SettingsViewModel_HiltModules;
import org.soldenex.soldenex.ui.summary.ActivitySummaryFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.treemeasurement.BottomSheetDialogViewModel_HiltModules;
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel_HiltModules;
import org.soldenex.soldenex.ui.treemeasurement.screens.GoodPhotosTipsFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.treemeasurement.screens.GroundCoverCameraFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.treemeasurement.screens.SingleTMSummaryFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.treemeasurement.screens.TreeMeasurementCameraFragment_GeneratedInjector;
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectSpeciesViewModel_HiltModules;
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TMSelectSpeciesFragment_GeneratedInjector;

/**
 * Only a container for the nested component types, which keep the short C-suffixed names as
 * written.
 */
public final class SoldenexApplication_HiltComponents {
  private SoldenexApplication_HiltComponents() {
  }

  /**
   * The view-model KeyModule list here and the BindsModule list in ViewModelC name the same view
   * models, so keep the two in step. The summary-package ActivitySummaryViewModel is written fully
   * qualified because the dashboard class of the same simple name is imported. Installing
   * ActivityCBuilderModule and ViewModelCBuilderModule makes ActivityC and ViewModelC its
   * children. Activity components are started from here through the
   * ActivityComponentBuilderEntryPoint it implements.
   */
  @Subcomponent(
      modules = {ActivityReviewViewModel_HiltModules.KeyModule.class, ActivitySummaryViewModel_HiltModules.KeyModule.class, AdHocActivityViewModel_HiltModules.KeyModule.class, AuthViewModel_HiltModules.KeyModule.class, BottomSheetDialogViewModel_HiltModules.KeyModule.class, ConfirmImageViewModel_HiltModules.KeyModule.class, FinishLandSpecificationViewModel_HiltModules.KeyModule.class, GoNoGoZonesViewModel_HiltModules.KeyModule.class, GuideViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, HomeViewModel_HiltModules.KeyModule.class, LandSurveyViewModel_HiltModules.KeyModule.class, LoginViewModel_HiltModules.KeyModule.class, MapBottomSheetViewModel_HiltModules.KeyModule.class, NotificationsViewModel_HiltModules.KeyModule.class, OfflineMapBoxViewModel_HiltModules.KeyModule.class, OfflineMapViewModel_HiltModules.KeyModule.class, OtpViewModel_HiltModules.KeyModule.class, ProfileViewModel_HiltModules.KeyModule.class, QuestionnaireViewModel_HiltModules.KeyModule.class, RegistrationViewModel_HiltModules.KeyModule.class, org.soldenex.soldenex.ui.summary.ActivitySummaryViewModel_HiltModules.KeyModule.class, SelectSpeciesViewModel_HiltModules.KeyModule.class, SettingsViewModel_HiltModules.KeyModule.class, TMViewModel_HiltModules.KeyModule.class, ReUploadViewModel_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, WelcomeViewModel_HiltModules.KeyModule.class}
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // The activity-retained manager gets this builder through SingletonC's entry point, via the
    // binding in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed on SingletonC, which makes ActivityRetainedC a child of the singleton component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the concrete Builder under Hilt's generic ActivityRetainedComponentBuilder type, the
     * type the retained-component manager asks for. Without it the graph has no binding for that
     * request.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so every activity component sits under a retained one and can
   * inject its bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentManager create ActivityC knowing only ActivityComponentBuilder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on ActivityC, so each fragment component is a child of its activity's component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Requested as FragmentComponentBuilder by FragmentComponentManager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC: views attached directly to an activity get a component under the
   * activity, not under a fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Requested as ViewComponentBuilder by ViewComponentManager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on FragmentC, so views inside a fragment get components that also see fragment
   * bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Requested as ViewWithFragmentComponentBuilder by ViewComponentManager.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC rather than ActivityC, so a view-model component sees
   * retained-scope bindings but nothing from an activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Requested as ViewModelComponentBuilder by Hilt's view-model factory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on SingletonC, so service components hang directly under the application rather than
   * under any activity.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Has no modules of its own. Its only injection target is SoldenexMessagingService, through the
   * injector interface it implements.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, SoldenexMessagingService_GeneratedInjector {
    /**
     * ServiceComponentManager gets this builder through the ServiceComponentBuilderEntryPoint that
     * SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {AppModule.class, ApplicationContextModule.class, RepositoryModule.class, DataSourceModule.class, SyncWorker_HiltModule.class, BackgroundDiagnosticsWorker_HiltModule.class, UploadWorker_HiltModule.class, StackDataNotifier_HiltModule.class, UnfinishedActivitiesNotifier_HiltModule.class, FCMTokenUpdateWorker_HiltModule.class, OfflineMapsWorker_HiltModule.class, HiltWrapper_WorkerFactoryModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, UseCasesModule.class}
  )
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, SoldenexApplication_GeneratedInjector {
  }

  /**
   * Built per view model. Its BindsModule entries contribute each view model to the map that
   * HiltViewModelFactory reads through the ViewModelFactoriesEntryPoint implemented here. A view
   * model left out of this list cannot be built by that factory, even if its key is registered in
   * ActivityRetainedC.
   */
  @Subcomponent(
      modules = {ActivityReviewViewModel_HiltModules.BindsModule.class, ActivitySummaryViewModel_HiltModules.BindsModule.class, AdHocActivityViewModel_HiltModules.BindsModule.class, AuthViewModel_HiltModules.BindsModule.class, BottomSheetDialogViewModel_HiltModules.BindsModule.class, ConfirmImageViewModel_HiltModules.BindsModule.class, FinishLandSpecificationViewModel_HiltModules.BindsModule.class, GoNoGoZonesViewModel_HiltModules.BindsModule.class, GuideViewModel_HiltModules.BindsModule.class, HomeViewModel_HiltModules.BindsModule.class, LandSurveyViewModel_HiltModules.BindsModule.class, LoginViewModel_HiltModules.BindsModule.class, MapBottomSheetViewModel_HiltModules.BindsModule.class, NotificationsViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, OfflineMapBoxViewModel_HiltModules.BindsModule.class, OfflineMapViewModel_HiltModules.BindsModule.class, OtpViewModel_HiltModules.BindsModule.class, ProfileViewModel_HiltModules.BindsModule.class, QuestionnaireViewModel_HiltModules.BindsModule.class, RegistrationViewModel_HiltModules.BindsModule.class, org.soldenex.soldenex.ui.summary.ActivitySummaryViewModel_HiltModules.BindsModule.class, SelectSpeciesViewModel_HiltModules.BindsModule.class, SettingsViewModel_HiltModules.BindsModule.class, TMViewModel_HiltModules.BindsModule.class, ReUploadViewModel_HiltModules.BindsModule.class, WelcomeViewModel_HiltModules.BindsModule.class}
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Built per activity. The DefaultViewModelFactories and creator entry points hand an activity
   * its Hilt view-model factory. The fragment and view builder entry points let the matching
   * managers create child components. MainActivity_GeneratedInjector is the only activity injector
   * listed, so MainActivity is the one activity injected from here.
   */
  @Subcomponent(
      modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class}
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
    // Obtained by ActivityComponentManager through ActivityRetainedC's builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built per fragment. Each fragment _GeneratedInjector interface it implements lets that one
   * fragment class be injected here, so an injected fragment must appear in this list.
   * FragmentEntryPoint supplies the fragment's view-model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, StartAdHocActivityFragment_GeneratedInjector, LoginFragment_GeneratedInjector, OtpFragment_GeneratedInjector, WelcomeFragment_GeneratedInjector, ConfirmImageFragment_GeneratedInjector, GuideFragment_GeneratedInjector, HomeFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, LandSurveyCameraFragment_GeneratedInjector, SoilPhotoInstructionsFragment_GeneratedInjector, FinishLandSpecificationFragment_GeneratedInjector, UploadQueueLogsFragment_GeneratedInjector, OfflineMapBoxFragment_GeneratedInjector, OfflineMapFragment_GeneratedInjector, QuestionnaireFragment_GeneratedInjector, ActivityReviewFragment_GeneratedInjector, ActivitySummaryFragment_GeneratedInjector, GoodPhotosTipsFragment_GeneratedInjector, GroundCoverCameraFragment_GeneratedInjector, SingleTMSummaryFragment_GeneratedInjector, TreeMeasurementCameraFragment_GeneratedInjector, TMSelectSpeciesFragment_GeneratedInjector, ChooseLanguageFragment_GeneratedInjector, InventoryReportFragment_GeneratedInjector {
    /**
     * Reached by FragmentComponentManager through ActivityC's fragment builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and no injector interfaces, so it adds no bindings and injects no view. It only
   * gives activity-level views a child of ActivityC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but parented under FragmentC, so its views can also reach fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Obtained through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
