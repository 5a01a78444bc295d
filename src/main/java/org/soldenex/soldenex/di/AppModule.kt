/*
 * Wires the app's shared objects for Hilt: the Room database and every DAO read from it, the proto
 * DataStore seeded from the old shared preferences, the HTTP stack and Retrofit API, WorkManager,
 * the offline-map manager and tile store, analytics and small helpers. A request passes through
 * the OkHttp client, where the connection check runs before the token interceptor, then Retrofit
 * hands it to ApiService, which RequestManager wraps. The token interceptor owns a second
 * ApiService on a bare client. Each provider runs once per process, on first injection.
 */
package org.soldenex.soldenex.di

import android.content.Context
import android.content.SharedPreferences

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.room.Room
import androidx.work.WorkManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.mapbox.common.TileStore
import com.mapbox.maps.OfflineManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.io.File

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient

import org.soldenex.soldenex.BuildConfig
import org.soldenex.soldenex.SoldenexAppPreferences
import org.soldenex.soldenex.db.SoldenexDatabase
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.AppSessionDao
import org.soldenex.soldenex.db.dao.LandSurveyDao
import org.soldenex.soldenex.db.dao.MeasurementDao
import org.soldenex.soldenex.db.dao.NotificationsDao
import org.soldenex.soldenex.db.dao.OfflineMapDao
import org.soldenex.soldenex.db.dao.ProjectsDao
import org.soldenex.soldenex.db.dao.QuestionnaireDao
import org.soldenex.soldenex.db.models.mappers.ActivityDtoToEntityMapper
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.domain.preferences.SoldenexAppPreferencesSerializer
import org.soldenex.soldenex.domain.preferences.proto.createPrefMigration1
import org.soldenex.soldenex.network.AccessTokenInterceptor
import org.soldenex.soldenex.network.ApiService
import org.soldenex.soldenex.network.RequestManager
import org.soldenex.soldenex.util.DeviceInfoUtils
import org.soldenex.soldenex.util.DispatcherProvider
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.ILogHelper
import org.soldenex.soldenex.util.LogHelper
import org.soldenex.soldenex.util.NetworkConnectionInterceptor
import org.soldenex.soldenex.util.PolygonFileManager
import org.soldenex.soldenex.util.location.ILocationUtil
import org.soldenex.soldenex.util.location.LocationUtil
import org.soldenex.soldenex.util.mappers.ModelEntityMapper
import org.soldenex.soldenex.util.migration21To22
import org.soldenex.soldenex.util.migration27To28
import org.soldenex.soldenex.util.migration28To29
import org.soldenex.soldenex.util.migration30To31
import org.soldenex.soldenex.util.migration35To36
import org.soldenex.soldenex.util.migration41To42
import org.soldenex.soldenex.util.migration45To46
import org.soldenex.soldenex.util.migration46To47

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Application-wide bindings: storage (Room, proto DataStore), networking, WorkManager, offline
 * maps and the small utilities. Every binding is a singleton.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * File name Room opens in the app's database directory; renaming it starts an empty database
     * instead of migrating the existing one.
     */
    private const val DATABASE_NAME = "soldenex_database"
    /**
     * Resolved by dataStoreFile to a file under the app's datastore directory; changing the name
     * leaves saved preferences behind.
     */
    private const val PREFERENCES_FILE = "soldenex_app_preferences.pb"
    /**
     * Passed to getSharedPreferences, which creates an empty file of this name if none exists.
     */
    private const val SHARED_PREFERENCES_NAME = "shared_preferences"

    /**
     * The server address; a "soldenex.baseUrl" system property set before the app starts wins over
     * the build's address.
     */
    private fun baseUrl(): String = System.getProperty("soldenex.baseUrl") ?: BuildConfig.BASE_URL

    /**
     * Builds a Retrofit ApiService on the given client with Gson for bodies; it is called twice,
     * for the interceptor's bare client and for the main client, so both services share the base
     * URL but not the interceptors. Retrofit rejects a base URL that does not end in a slash.
     */
    private fun apiService(client: OkHttpClient): ApiService =
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

    /**
     * Room brings the auto-migrations itself; the steps it cannot derive are added here.
     */
    @Provides
    @Singleton
    fun providesSoldenexDatabase(@ApplicationContext context: Context): SoldenexDatabase =
        Room.databaseBuilder(context, SoldenexDatabase::class.java, DATABASE_NAME)
            .addMigrations(
                migration21To22,
                migration27To28,
                migration28To29,
                migration30To31,
                migration35To36,
                migration41To42,
                migration45To46,
                migration46To47
            )
            .build()

    /**
     * Every DAO comes from the one database instance, so all share its connections and Room's
     * table invalidation tracking.
     */
    @Provides
    @Singleton
    fun providesActivityDao(database: SoldenexDatabase): ActivityDao = database.activityDao

    @Provides
    @Singleton
    fun providesQuestionnaireDao(database: SoldenexDatabase): QuestionnaireDao = database.questionnaireDao

    @Provides
    @Singleton
    fun providesLandSurveyDao(database: SoldenexDatabase): LandSurveyDao = database.landSurveyDao

    @Provides
    @Singleton
    fun providesTreeMeasurementDao(database: SoldenexDatabase): MeasurementDao = database.measurementDao

    @Provides
    @Singleton
    fun providesProjectsDao(database: SoldenexDatabase): ProjectsDao = database.projectsDao

    @Provides
    @Singleton
    fun providesOfflineMapDao(database: SoldenexDatabase): OfflineMapDao = database.offlineMapDao

    @Provides
    @Singleton
    fun providesAppSessionDao(database: SoldenexDatabase): AppSessionDao = database.appSessionDao

    @Provides
    @Singleton
    fun providesNotificationsDao(database: SoldenexDatabase): NotificationsDao = database.notificationsDao

    /**
     * One DataStore per file: the old shared preferences are folded in on the first read.
     */
    @Provides
    @Singleton
    fun providesDatastoreFactory(@ApplicationContext context: Context): DataStore<SoldenexAppPreferences> =
        DataStoreFactory.create(
            serializer = SoldenexAppPreferencesSerializer,
            migrations = listOf(createPrefMigration1(context)),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { context.dataStoreFile(PREFERENCES_FILE) }
        )

    /**
     * The app's old preferences file, the one the DataStore migration reads.
     */
    @Provides
    @Singleton
    fun providesSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Wraps the single DataStore; DataStore throws if two instances are active on the same file in
     * one process, so access has to go through this one.
     */
    @Provides
    @Singleton
    fun providesDatastorePreferences(dataStore: DataStore<SoldenexAppPreferences>): DatastorePreferences =
        DatastorePreferences(dataStore)

    /**
     * Checks connectivity before a request goes out; it is added first to the client below.
     */
    @Provides
    @Singleton
    fun providesNetworkInterceptor(@ApplicationContext context: Context): NetworkConnectionInterceptor =
        NetworkConnectionInterceptor(context)

    /**
     * The interceptor refreshes tokens through its own client, which carries no interceptor, so a
     * refresh call never passes through the interceptor that started it.
     */
    @Provides
    @Singleton
    fun providesAuthTokenInterceptor(
        protoPreferences: DatastorePreferences,
        @ApplicationContext context: Context
    ): AccessTokenInterceptor = AccessTokenInterceptor(apiService(OkHttpClient()), protoPreferences, context)

    /**
     * OkHttp runs application interceptors in the order added: connectivity check first, then the
     * token interceptor, then the network call.
     */
    @Provides
    @Singleton
    fun providesHttpClient(
        networkInterceptor: NetworkConnectionInterceptor,
        authTokenInterceptor: AccessTokenInterceptor
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(networkInterceptor)
            .addInterceptor(authTokenInterceptor)
            .build()

    /**
     * The ApiService for app calls; unlike the interceptor's own service, its requests pass
     * through both interceptors above.
     */
    @Provides
    @Singleton
    fun providesRetrofit(httpClient: OkHttpClient): ApiService = apiService(httpClient)

    /**
     * RequestManager receives this intercepted ApiService.
     */
    @Provides
    @Singleton
    fun providesRequestManager(apiService: ApiService): RequestManager = RequestManager(apiService)

    /**
     * getInstance returns the process-wide WorkManager, so this object is the same one code
     * elsewhere gets by calling it directly.
     */
    @Provides
    @Singleton
    fun providesWorkManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)

    @Provides
    @Singleton
    fun providesOfflineMapManager(): OfflineManager = OfflineManager()

    /**
     * Tiles are kept under filesDir/tile_store, app-private storage that lasts until uninstall or
     * a data clear; OfflineMapEntity ids name regions in this store.
     */
    @Provides
    @Singleton
    fun providesOfflineMapTileStore(@ApplicationContext context: Context): TileStore =
        TileStore.create(File(context.filesDir, "tile_store").absolutePath)

    /**
     * getInstance returns the process-wide analytics object.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    /**
     * The same logger instance is handed to PolygonFileManager below.
     */
    @Provides
    @Singleton
    fun providesLogHelper(@ApplicationContext context: Context): ILogHelper = LogHelper(context)

    @Provides
    @Singleton
    fun providesLocationUtil(@ApplicationContext context: Context): ILocationUtil = LocationUtil(context)

    @Provides
    @Singleton
    fun providesPolygonFileManager(
        @ApplicationContext context: Context,
        logger: ILogHelper
    ): PolygonFileManager = PolygonFileManager(context, logger)

    @Provides
    @Singleton
    fun providesDeviceInfoUtils(@ApplicationContext context: Context): DeviceInfoUtils = DeviceInfoUtils(context)

    /**
     * Bound to IDispatcherProvider, so consumers depend on the interface rather than on
     * DispatcherProvider.
     */
    @Provides
    @Singleton
    fun providesDispatcherProvider(): IDispatcherProvider = DispatcherProvider()

    /**
     * The mapper keeps no state of its own, so one shared instance serves every caller.
     */
    @Provides
    @Singleton
    fun providesActivityDtoToEntityMapper(): ActivityDtoToEntityMapper = ActivityDtoToEntityMapper()

    @Provides
    @Singleton
    fun providesModelEntityMapper(): ModelEntityMapper = ModelEntityMapper()
}
