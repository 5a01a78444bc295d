/*
 * Gives network tests a running LocalServer plus a RequestManager and IMainRepository built from
 * the app's own provider functions, all rebuilt before every test. The base-URL property is set
 * before any provider is called and cleared after the server stops. signIn drives the OTP use
 * cases against the server and stores the tokens in the same preferences object that is handed to
 * the auth-token interceptor and the repository.
 */
package org.soldenex.soldenex.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Before
import org.soldenex.server.LocalServer
import org.soldenex.soldenex.db.SoldenexDatabase
import org.soldenex.soldenex.di.AppModule
import org.soldenex.soldenex.di.RepositoryModule
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.ui.authentication.otp.OtpLoginUseCase
import org.soldenex.soldenex.ui.authentication.otp.RequestOtpUseCase
import org.soldenex.soldenex.util.ApiCallResult

/**
 * Starts the server replacement, points the app at it and builds the network layer and the
 * repositories with the app's own providers (AppModule, RepositoryModule).
 */
abstract class ServerTestBase {
    /**
     * JUnit creates a new instance for each test, so each test starts and stops its own server
     * object.
     */
    protected val server = LocalServer()
    protected lateinit var context: Context
    protected lateinit var preferences: DatastorePreferences
    protected lateinit var database: SoldenexDatabase
    protected lateinit var requestManager: RequestManager
    protected lateinit var mainRepository: IMainRepository

    protected val phoneNumber = "256700000001"

    @Before
    fun startServerAndApp() {
        server.start()
        // Set after start() and before any provider below is called, so code that reads the
        // property while the graph is built gets this server's address.
        System.setProperty("soldenex.baseUrl", server.baseUrl)
        context = ApplicationProvider.getApplicationContext()
        // WorkManager.initialize throws when WorkManager is already set up, so it is called only
        // when no instance exists yet.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        preferences = AppModule.providesDatastorePreferences(AppModule.providesDatastoreFactory(context))
        database = AppModule.providesSoldenexDatabase(context)
        val httpClient = AppModule.providesHttpClient(
            AppModule.providesNetworkInterceptor(context),
            AppModule.providesAuthTokenInterceptor(preferences, context),
        )
        // The client carries the auth-token interceptor built over the same preferences that
        // signIn writes the tokens to.
        requestManager = AppModule.providesRequestManager(AppModule.providesRetrofit(httpClient))
        val logger = AppModule.providesLogHelper(context)
        mainRepository = RepositoryModule.providesMainRepository(
            requestManager,
            preferences,
            database.projectsDao,
            logger,
            AppModule.providesDispatcherProvider(),
            AppModule.providesPolygonFileManager(context, logger),
        )
    }

    @After
    fun stopServer() {
        // The database is closed before the server stops, and the property is cleared so a later
        // test class does not inherit a stopped server's address.
        database.close()
        server.stop()
        System.clearProperty("soldenex.baseUrl")
    }

    /** Signs in as the OTP screen does and keeps the tokens where the app keeps them. */
    protected suspend fun signIn() {
        // The account must exist on the server before the OTP is requested for this number.
        server.state.addUser(phoneNumber, "Ada", "Okello")
        preferences.setCurrentUserPhoneNumber(phoneNumber)
        RequestOtpUseCase(mainRepository)(phoneNumber, "sms").first()
        // lastIssuedCode is the code the server issued for the request above; the !! fails the
        // test if none was issued.
        val login = OtpLoginUseCase(mainRepository)(phoneNumber, server.lastIssuedCode!!).first()
        // The cast throws when login did not succeed, so the test fails at sign-in rather than in
        // a later call.
        val session = (login as ApiCallResult.OnSuccess).data.data
        preferences.setAccessToken(session.token)
        preferences.setRefreshToken(session.refreshToken)
    }
}
