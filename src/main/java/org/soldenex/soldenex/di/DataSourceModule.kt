/*
 * Tells Hilt how to build the local and remote app-session data sources for the whole application.
 * Both bindings are @Singleton in the SingletonComponent, so each is built once and then reused by
 * every consumer, including the app-session repository factory.
 */
package org.soldenex.soldenex.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import org.soldenex.soldenex.datasources.AppSessionLocalDataSource
import org.soldenex.soldenex.datasources.AppSessionRemoteDataSource
import org.soldenex.soldenex.db.AppSessionRoomDataSource
import org.soldenex.soldenex.db.dao.AppSessionDao
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.network.AppSessionFirebaseDataSource

/**
 * Binds the app-session data sources: the Room store on the device and the remote store.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {

    /**
     * The local source is an AppSessionRoomDataSource given the application context (not an
     * activity one), the datastore preferences and the app-session DAO; consumers see only the
     * AppSessionLocalDataSource interface.
     */
    @Provides
    @Singleton
    fun providesAppSessionLocalDataSource(
        @ApplicationContext context: Context,
        protoPreferences: DatastorePreferences,
        appSessionDao: AppSessionDao,
    ): AppSessionLocalDataSource = AppSessionRoomDataSource(context, protoPreferences, appSessionDao)

    /**
     * The remote source needs nothing from the graph, so it is built with a no-argument
     * constructor.
     */
    @Provides
    @Singleton
    fun providesAppSessionRemoteDataSource(): AppSessionRemoteDataSource = AppSessionFirebaseDataSource()
}
