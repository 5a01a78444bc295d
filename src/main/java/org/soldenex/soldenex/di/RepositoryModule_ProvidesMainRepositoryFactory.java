/*
 * Builds the main repository from the network RequestManager, datastore preferences, the projects
 * DAO, a logger, a dispatcher provider and a PolygonFileManager. PolygonFileManager also feeds the
 * map repository factory, IDispatcherProvider feeds most repository factories here, and
 * RequestManager feeds the DB-main, notifications and TM factories, so these bindings are shared
 * inputs across the repository layer. get() resolves the six providers and hands them to
 * RepositoryModule; nothing is built at construction.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.ProjectsDao;
import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.network.RequestManager;
import org.soldenex.soldenex.repositories.main_repository.IMainRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;
import org.soldenex.soldenex.util.ILogHelper;
import org.soldenex.soldenex.util.PolygonFileManager;

/**
 * Supplies IMainRepository from RepositoryModule.INSTANCE.providesMainRepository; each get() calls
 * the module again, so sharing is left to the scope around this factory.
 */
public final class RepositoryModule_ProvidesMainRepositoryFactory implements Factory<IMainRepository> {
  /**
   * Same RequestManager binding used by the notifications, TM and DB-main factories.
   */
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  /**
   * ProjectsDao is also an input of the map and DB-main factories.
   */
  private final Provider<ProjectsDao> projectsDaoProvider;

  private final Provider<ILogHelper> loggerProvider;

  /**
   * Typed Provider<IDispatcherProvider>: get() yields the IDispatcherProvider itself, which the
   * module receives as its dispatcher argument.
   */
  private final Provider<IDispatcherProvider> dispatcherProvider;

  /**
   * Shared with the map repository factory, which takes the same PolygonFileManager type.
   */
  private final Provider<PolygonFileManager> polygonFileManagerProvider;

  /**
   * Six distinct parameter types, so swapping arguments between here and the module method is a
   * compile error.
   */
  public RepositoryModule_ProvidesMainRepositoryFactory(Provider<RequestManager> requestManagerProvider, Provider<DatastorePreferences> protoPreferencesProvider, Provider<ProjectsDao> projectsDaoProvider, Provider<ILogHelper> loggerProvider, Provider<IDispatcherProvider> dispatcherProvider, Provider<PolygonFileManager> polygonFileManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.projectsDaoProvider = projectsDaoProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.polygonFileManagerProvider = polygonFileManagerProvider;
  }

  @Override
  public IMainRepository get() {
    // All six providers are resolved on each call before the module runs; a dependency that throws
    // while being built aborts the call.
    return providesMainRepository(requestManagerProvider.get(), protoPreferencesProvider.get(), projectsDaoProvider.get(), loggerProvider.get(), dispatcherProvider.get(), polygonFileManagerProvider.get());
  }

  /**
   * create() allocates a fresh factory per call.
   */
  public static RepositoryModule_ProvidesMainRepositoryFactory create(Provider<RequestManager> requestManagerProvider, Provider<DatastorePreferences> protoPreferencesProvider, Provider<ProjectsDao> projectsDaoProvider, Provider<ILogHelper> loggerProvider, Provider<IDispatcherProvider> dispatcherProvider, Provider<PolygonFileManager> polygonFileManagerProvider) {
    return new RepositoryModule_ProvidesMainRepositoryFactory(requestManagerProvider, protoPreferencesProvider, projectsDaoProvider, loggerProvider, dispatcherProvider, polygonFileManagerProvider);
  }

  public static IMainRepository providesMainRepository(RequestManager requestManager, DatastorePreferences protoPreferences, ProjectsDao projectsDao, ILogHelper logger, IDispatcherProvider dispatcher, PolygonFileManager polygonFileManager) {
    // A null from the module becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesMainRepository(requestManager, protoPreferences, projectsDao, logger, dispatcher, polygonFileManager));
  }
}
