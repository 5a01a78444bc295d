/*
 * Builds the map repository from the projects DAO, the measurement DAO, a dispatcher provider and
 * the PolygonFileManager, resolved at get() time and passed to RepositoryModule. The measurement
 * DAO is the AppModule binding derived from the SoldenexDatabase, so building this repository
 * needs the database to be buildable. Its PolygonFileManager and projects DAO inputs are shared
 * with the main repository factory.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.MeasurementDao;
import org.soldenex.soldenex.db.dao.ProjectsDao;
import org.soldenex.soldenex.repositories.map_repository.IMapRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;
import org.soldenex.soldenex.util.PolygonFileManager;

/**
 * Supplies IMapRepository from RepositoryModule.INSTANCE.providesMapRepository; each get() calls
 * the module again, so sharing is left to the scope around this factory.
 */
public final class RepositoryModule_ProvidesMapRepositoryFactory implements Factory<IMapRepository> {
  /**
   * Same ProjectsDao binding as the main and DB-main factories.
   */
  private final Provider<ProjectsDao> projectsDaoProvider;

  /**
   * Named measurementsDaoProvider here, but its type is the same MeasurementDao the other
   * factories receive.
   */
  private final Provider<MeasurementDao> measurementsDaoProvider;

  /**
   * Yields the IDispatcherProvider passed to the module as dispatcher.
   */
  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<PolygonFileManager> polygonFileManagerProvider;

  /**
   * Four distinct types, so a positional mix-up with the module method fails to compile.
   */
  public RepositoryModule_ProvidesMapRepositoryFactory(Provider<ProjectsDao> projectsDaoProvider, Provider<MeasurementDao> measurementsDaoProvider, Provider<IDispatcherProvider> dispatcherProvider, Provider<PolygonFileManager> polygonFileManagerProvider) {
    this.projectsDaoProvider = projectsDaoProvider;
    this.measurementsDaoProvider = measurementsDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.polygonFileManagerProvider = polygonFileManagerProvider;
  }

  @Override
  public IMapRepository get() {
    // Providers are resolved before the module call, so a dependency that fails to build surfaces
    // here.
    return providesMapRepository(projectsDaoProvider.get(), measurementsDaoProvider.get(), dispatcherProvider.get(), polygonFileManagerProvider.get());
  }

  public static RepositoryModule_ProvidesMapRepositoryFactory create(Provider<ProjectsDao> projectsDaoProvider, Provider<MeasurementDao> measurementsDaoProvider, Provider<IDispatcherProvider> dispatcherProvider, Provider<PolygonFileManager> polygonFileManagerProvider) {
    // create() allocates a new factory each call.
    return new RepositoryModule_ProvidesMapRepositoryFactory(projectsDaoProvider, measurementsDaoProvider, dispatcherProvider, polygonFileManagerProvider);
  }

  public static IMapRepository providesMapRepository(ProjectsDao projectsDao, MeasurementDao measurementsDao, IDispatcherProvider dispatcher, PolygonFileManager polygonFileManager) {
    // A null from the module throws a NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesMapRepository(projectsDao, measurementsDao, dispatcher, polygonFileManager));
  }
}
