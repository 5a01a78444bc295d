/*
 * Builds the repository layer for the Hilt singleton graph from DAOs, the request manager,
 * preferences, loggers, dispatchers and file helpers. Most providers declare an interface as their
 * return type, so consumers asking for that interface receive the concrete class constructed here.
 * The @Singleton scope keeps one instance per application component. Dagger orders construction by
 * dependency rather than by declaration order: the offline activity repository needs the tree
 * monitoring and land survey repositories, so those two are built first whenever it is requested.
 */
package org.soldenex.soldenex.di

import android.content.Context

import androidx.work.WorkManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import org.soldenex.soldenex.datasources.AppSessionLocalDataSource
import org.soldenex.soldenex.datasources.AppSessionRemoteDataSource
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.LandSurveyDao
import org.soldenex.soldenex.db.dao.MeasurementDao
import org.soldenex.soldenex.db.dao.NotificationsDao
import org.soldenex.soldenex.db.dao.OfflineMapDao
import org.soldenex.soldenex.db.dao.ProjectsDao
import org.soldenex.soldenex.db.dao.QuestionnaireDao
import org.soldenex.soldenex.db.models.mappers.ActivityDtoToEntityMapper
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.network.RequestManager
import org.soldenex.soldenex.repositories.AppSessionRepository
import org.soldenex.soldenex.repositories.dbmain_repository.DBMainRepository
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository
import org.soldenex.soldenex.repositories.landsurvey_repository.LandSurveyRepository
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.repositories.main_repository.MainRepository
import org.soldenex.soldenex.repositories.map_repository.IMapRepository
import org.soldenex.soldenex.repositories.map_repository.MapRepository
import org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository
import org.soldenex.soldenex.repositories.notifications_repository.NotificationsRepository
import org.soldenex.soldenex.repositories.offline_activity_repository.IOfflineActivityRepository
import org.soldenex.soldenex.repositories.offline_activity_repository.OfflineActivityRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.repositories.tm_repository.TMRepository
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.ILogHelper
import org.soldenex.soldenex.util.PolygonFileManager
import org.soldenex.soldenex.util.mappers.ModelEntityMapper

/**
 * Installed in SingletonComponent, so every binding here lives as long as the application and can
 * depend only on bindings reachable from that component.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * The declared return type is the binding key, so this method serves only requests for
     * IMainRepository. ProjectsDao and PolygonFileManager are also passed to
     * providesMapRepository.
     */
    @Provides
    @Singleton
    fun providesMainRepository(
        requestManager: RequestManager,
        protoPreferences: DatastorePreferences,
        projectsDao: ProjectsDao,
        logger: ILogHelper,
        dispatcher: IDispatcherProvider,
        polygonFileManager: PolygonFileManager,
    ): IMainRepository = MainRepository(requestManager, protoPreferences, projectsDao, logger, dispatcher, polygonFileManager)

    @Provides
    @Singleton
    fun providesDBMainRepository(
        activityDao: ActivityDao,
        questionnaireDao: QuestionnaireDao,
        landSurveyDao: LandSurveyDao,
        measurementDao: MeasurementDao,
        projectsDao: ProjectsDao,
        offlineMapDao: OfflineMapDao,
        mapper: ActivityDtoToEntityMapper,
        @ApplicationContext context: Context,
        modelEntityMapper: ModelEntityMapper,
        protoPreferences: DatastorePreferences,
        workManager: WorkManager,
        requestManager: RequestManager
    ): IDBMainRepository = DBMainRepository(
        activityDao,
        questionnaireDao,
        landSurveyDao,
        measurementDao,
        projectsDao,
        offlineMapDao,
        mapper,
        context,
        modelEntityMapper,
        protoPreferences,
        workManager,
        requestManager
    )

    /**
     * The result is bound as ILandSurveyRepository. That same key is requested by
     * providesOfflineActivityRepository below, so the offline repository receives this singleton
     * instance.
     */
    @Provides
    @Singleton
    fun providesLandSurveyRepository(
        dao: LandSurveyDao,
        activityDao: ActivityDao,
        measurementDao: MeasurementDao,
        logger: ILogHelper,
    ): ILandSurveyRepository = LandSurveyRepository(dao, activityDao, measurementDao, logger)

    /**
     * Bound as ITMRepository. As with the land survey repository, this singleton is the instance
     * handed to providesOfflineActivityRepository.
     */
    @Provides
    @Singleton
    fun providesTMRepository(
        measurementDao: MeasurementDao,
        modelEntityMapper: ModelEntityMapper,
        activityDao: ActivityDao,
        requestManager: RequestManager,
        logger: ILogHelper,
        dispatcher: IDispatcherProvider,
    ): ITMRepository =
        TMRepository(measurementDao, modelEntityMapper, activityDao, requestManager, logger, dispatcher)

    /**
     * Depends on two other providers in this module, so Dagger resolves ITMRepository and
     * ILandSurveyRepository before calling this method. Because all three are singletons, the
     * offline repository shares the very instances that other consumers of those interfaces
     * receive.
     */
    @Provides
    @Singleton
    fun providesOfflineActivityRepository(
        activityDao: ActivityDao,
        questionnaireDao: QuestionnaireDao,
        logger: ILogHelper,
        tmRepository: ITMRepository,
        landSurveyRepository: ILandSurveyRepository,
        dispatcher: IDispatcherProvider,
    ): IOfflineActivityRepository =
        OfflineActivityRepository(
            activityDao,
            questionnaireDao,
            logger,
            tmRepository,
            landSurveyRepository,
            dispatcher
        )

    /**
     * No return type is declared, so Kotlin infers AppSessionRepository and that concrete class
     * becomes the binding key. Callers therefore inject AppSessionRepository itself. Named
     * arguments make this call independent of the constructor's parameter order.
     */
    @Provides
    @Singleton
    fun providesAppSessionRepository(
        protoPreferences: DatastorePreferences,
        localDataSource: AppSessionLocalDataSource,
        remoteDataSource: AppSessionRemoteDataSource,
    ) =
        AppSessionRepository(
            localDataSource = localDataSource,
            remoteDataSource = remoteDataSource,
            protoPreferences = protoPreferences
        )

    /**
     * The measurements DAO parameter resolves to the same MeasurementDao binding used by the land
     * survey and tree monitoring repositories.
     */
    @Provides
    @Singleton
    fun providesMapRepository(
        projectsDao: ProjectsDao,
        measurementsDao: MeasurementDao,
        dispatcher: IDispatcherProvider,
        polygonFileManager: PolygonFileManager
    ): IMapRepository = MapRepository(projectsDao, measurementsDao, dispatcher, polygonFileManager)

    /**
     * Combines remote access through the request manager with local storage through the
     * notifications DAO, bound under the INotificationsRepository key.
     */
    @Provides
    @Singleton
    fun providesNotificationsRepository(
        requestManager: RequestManager,
        notificationsDao: NotificationsDao,
        dispatcher: IDispatcherProvider,
        logger: ILogHelper,
    ): INotificationsRepository =
        NotificationsRepository(
            requestManager,
            notificationsDao,
            dispatcher,
            logger
        )
}
