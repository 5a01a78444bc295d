/*
 * Supplies domain use cases to the Hilt graph, most of them thin wrappers built around one
 * repository from the repository layer. None of these providers carries a scope annotation, so
 * Dagger calls the method again for each injection and every consumer gets its own use case
 * object. The repositories passed in are still whatever their own bindings supply.
 * GetPlannedActivityUseCase is the one composite: it is assembled from other use cases, three of
 * them provided here, so requesting it runs those providers too. Repository parameters sometimes
 * name the interface and sometimes the concrete class, and Dagger matches each on that exact type.
 */
package org.soldenex.soldenex.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import org.soldenex.soldenex.domain.usecases.common.CreatePlannedActivityFromJsonUseCase
import org.soldenex.soldenex.domain.usecases.common.GetActivityEntityById
import org.soldenex.soldenex.domain.usecases.common.GetActivityJsonUseCase
import org.soldenex.soldenex.domain.usecases.common.GetForestryInventoryIdUseCase
import org.soldenex.soldenex.domain.usecases.common.GetPlannedActivitiesUseCase
import org.soldenex.soldenex.domain.usecases.common.GetPlannedActivityByJsonIdUseCase
import org.soldenex.soldenex.domain.usecases.common.GetPlannedActivityUseCase
import org.soldenex.soldenex.domain.usecases.common.GetQuestionnairesUseCase
import org.soldenex.soldenex.domain.usecases.land_survey.CountLandSurveyMeasurementsUseCase
import org.soldenex.soldenex.domain.usecases.land_survey.GetAdHocLandSurveysUseCase
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandCoordinatesUseCase
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandSurveyWithPhotosByActivityUseCase
import org.soldenex.soldenex.domain.usecases.questionnaire.GetQuestionnaireAnswersUseCase
import org.soldenex.soldenex.domain.usecases.questionnaire.GetQuestionnaireUseCase
import org.soldenex.soldenex.domain.usecases.questionnaire.GetQuestionnairesByActivityIdUseCase
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetAdHocOneTreeActivityUseCase
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetAdHocWholeFieldActivitiesUseCase
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetIncompleteTreeSurveyUseCase
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetTMAndPhotoListUseCase
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetTMWithPhotosByActivityUseCase
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.landsurvey_repository.LandSurveyRepository
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.repositories.tm_repository.TMRepository
import org.soldenex.soldenex.ui.authentication.otp.OtpLoginUseCase
import org.soldenex.soldenex.ui.authentication.otp.RequestOtpUseCase

/**
 * Installing in SingletonComponent makes these bindings visible from the application component
 * downward; without a scope annotation that does not cache them.
 */
@Module
@InstallIn(SingletonComponent::class)
object UseCasesModule {

    /**
     * Dagger identifies a provider by its return type, not its method name; this one wraps the
     * database repository.
     */
    @Provides
    fun providesGetAdHocOneTreeActivityUseCase(repository: IDBMainRepository): GetAdHocOneTreeActivityUseCase {
        return GetAdHocOneTreeActivityUseCase(repository)
    }

    @Provides
    fun providesGetAdHocWholeFieldActivitiesUseCase(repository: IDBMainRepository): GetAdHocWholeFieldActivitiesUseCase {
        return GetAdHocWholeFieldActivitiesUseCase(repository)
    }

    /**
     * The method name mentions tree measurement, but the binding it creates is
     * GetIncompleteTreeSurveyUseCase. The database repository and the concrete TMRepository are
     * passed in constructor order.
     */
    @Provides
    fun providesGetIncompleteTreeMeasurementUseCase(
        dbMainRepository: IDBMainRepository,
        tmRepository: TMRepository
    ): GetIncompleteTreeSurveyUseCase {
        return GetIncompleteTreeSurveyUseCase(dbMainRepository, tmRepository)
    }

    /**
     * Reads ad hoc land surveys through the database repository rather than the land survey
     * repository.
     */
    @Provides
    fun providesGetAdHocLandSurveysUseCase(repository: IDBMainRepository): GetAdHocLandSurveysUseCase {
        return GetAdHocLandSurveysUseCase(repository)
    }

    /**
     * The method name mentions corners, while the binding produced is GetLandCoordinatesUseCase.
     * Its dependency is requested by the concrete LandSurveyRepository type.
     */
    @Provides
    fun providesGetLandCornersUseCase(repository: LandSurveyRepository): GetLandCoordinatesUseCase {
        return GetLandCoordinatesUseCase(repository)
    }

    /**
     * Consumed as the first argument of providesGetPlannedActivityUseCase.
     */
    @Provides
    fun providesGetPlannedActivityByJsonIdUseCase(repository: IDBMainRepository): GetPlannedActivityByJsonIdUseCase {
        return GetPlannedActivityByJsonIdUseCase(repository)
    }

    /**
     * Consumed as the third argument of providesGetPlannedActivityUseCase.
     */
    @Provides
    fun providesCreatePlannedActivityFromJsonUseCase(repository: IDBMainRepository): CreatePlannedActivityFromJsonUseCase {
        return CreatePlannedActivityFromJsonUseCase(repository)
    }

    /**
     * Each of the four arguments is itself an unscoped use case, so every
     * GetPlannedActivityUseCase gets fresh instances of them. If that constructor changes, this
     * list must be updated in the same order.
     */
    @Provides
    fun providesGetPlannedActivityUseCase(
        getPlannedActivityByJsonIdUseCase: GetPlannedActivityByJsonIdUseCase,
        getActivityJsonUseCase: GetActivityJsonUseCase,
        createPlannedActivityFromJsonUseCase: CreatePlannedActivityFromJsonUseCase,
        getActivityEntityById: GetActivityEntityById
    ): GetPlannedActivityUseCase {
        return GetPlannedActivityUseCase(
            getPlannedActivityByJsonIdUseCase,
            getActivityJsonUseCase,
            createPlannedActivityFromJsonUseCase,
            getActivityEntityById
        )
    }

    /**
     * The method name says planned activity, but the binding is GetActivityEntityById, also
     * injected as the fourth argument above.
     */
    @Provides
    fun providesGetPlannedActivityById(
        repository: IDBMainRepository
    ): GetActivityEntityById {
        return GetActivityEntityById(repository)
    }

    /**
     * Looks up questionnaires per activity through the database repository.
     */
    @Provides
    fun providesGetQuestionnairesByActivityIdUseCase(
        repository: IDBMainRepository
    ): GetQuestionnairesByActivityIdUseCase {
        return GetQuestionnairesByActivityIdUseCase(repository)
    }

    @Provides
    fun providesGetQuestionnaireUseCase(repository: IDBMainRepository): GetQuestionnaireUseCase {
        return GetQuestionnaireUseCase(repository)
    }

    /**
     * Requests the concrete LandSurveyRepository, the same type used by the coordinates and count
     * use cases.
     */
    @Provides
    fun providesGetLandSurveyWithPhotosByActivityUseCase(repository: LandSurveyRepository): GetLandSurveyWithPhotosByActivityUseCase {
        return GetLandSurveyWithPhotosByActivityUseCase(repository)
    }

    @Provides
    fun providesCountLandSurveyMeasurementsUseCase(repository: LandSurveyRepository): CountLandSurveyMeasurementsUseCase {
        return CountLandSurveyMeasurementsUseCase(repository)
    }

    /**
     * The method name omits the activity suffix; the binding is GetTMWithPhotosByActivityUseCase,
     * requested with the concrete TMRepository.
     */
    @Provides
    fun providesGetTMWithPhotosUseCase(repository: TMRepository): GetTMWithPhotosByActivityUseCase {
        return GetTMWithPhotosByActivityUseCase(repository)
    }

    @Provides
    fun providesGetPlannedActivitiesUseCase(repository: IDBMainRepository): GetPlannedActivitiesUseCase {
        return GetPlannedActivitiesUseCase(repository)
    }

    /**
     * Takes the concrete TMRepository type, like the tree survey and photo use cases above.
     */
    @Provides
    fun providesGetForestryInventoryIdUseCase(repository: TMRepository): GetForestryInventoryIdUseCase {
        return GetForestryInventoryIdUseCase(repository)
    }

    @Provides
    fun providesGetQuestionnaireAnswersUseCase(repository: IDBMainRepository): GetQuestionnaireAnswersUseCase {
        return GetQuestionnaireAnswersUseCase(repository)
    }

    /**
     * Unlike the other tree monitoring providers, this one asks for ITMRepository, so it receives
     * the singleton built by providesTMRepository.
     */
    @Provides
    fun providesGetTMAndPhotoListUseCase(repository: ITMRepository): GetTMAndPhotoListUseCase {
        return GetTMAndPhotoListUseCase(repository)
    }

    @Provides
    fun providesGetQuestionnairesUseCase(repository: IDBMainRepository): GetQuestionnairesUseCase {
        return GetQuestionnairesUseCase(repository)
    }

    /**
     * Both OTP use cases depend on IMainRepository, so login and the OTP request run against the
     * same singleton MainRepository.
     */
    @Provides
    fun providesOtpLoginUseCase(repository: IMainRepository): OtpLoginUseCase {
        return OtpLoginUseCase(repository)
    }
    /**
     * Pairs with providesOtpLoginUseCase; neither is scoped, so each screen injecting them gets
     * its own wrapper around that shared repository.
     */
    @Provides
    fun providesRequestOtpUseCase(repository: IMainRepository): RequestOtpUseCase {
        return RequestOtpUseCase(repository)
    }
}
