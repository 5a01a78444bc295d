/*
 * Builds the TM repository from the measurement DAO, the model-entity mapper, the activity DAO,
 * the network RequestManager, a logger and a dispatcher provider. get() resolves these six
 * providers and passes them to RepositoryModule; the result also feeds the offline-activity
 * repository factory. Its measurement DAO comes from AppModule, which derives it from the
 * SoldenexDatabase, so building this repository needs the database.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.ActivityDao;
import org.soldenex.soldenex.db.dao.MeasurementDao;
import org.soldenex.soldenex.network.RequestManager;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;
import org.soldenex.soldenex.util.ILogHelper;
import org.soldenex.soldenex.util.mappers.ModelEntityMapper;

/**
 * Supplies ITMRepository from RepositoryModule.INSTANCE.providesTMRepository; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class RepositoryModule_ProvidesTMRepositoryFactory implements Factory<ITMRepository> {
  /**
   * The AppModule-provided MeasurementDao, shared with the land-survey, map and DB-main factories.
   */
  private final Provider<MeasurementDao> measurementDaoProvider;

  /**
   * Same ModelEntityMapper type the DB-main factory receives, separate from its activity DTO
   * mapper.
   */
  private final Provider<ModelEntityMapper> modelEntityMapperProvider;

  private final Provider<ActivityDao> activityDaoProvider;

  /**
   * Same RequestManager binding used by the main, notifications and DB-main factories.
   */
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ILogHelper> loggerProvider;

  /**
   * Yields the IDispatcherProvider handed to the module as dispatcher.
   */
  private final Provider<IDispatcherProvider> dispatcherProvider;

  /**
   * Six distinct types, so a positional mix-up against providesTMRepository is a compile error.
   */
  public RepositoryModule_ProvidesTMRepositoryFactory(Provider<MeasurementDao> measurementDaoProvider, Provider<ModelEntityMapper> modelEntityMapperProvider, Provider<ActivityDao> activityDaoProvider, Provider<RequestManager> requestManagerProvider, Provider<ILogHelper> loggerProvider, Provider<IDispatcherProvider> dispatcherProvider) {
    this.measurementDaoProvider = measurementDaoProvider;
    this.modelEntityMapperProvider = modelEntityMapperProvider;
    this.activityDaoProvider = activityDaoProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ITMRepository get() {
    // Providers are resolved in parameter order before the module runs; a dependency that throws
    // while being built aborts the call.
    return providesTMRepository(measurementDaoProvider.get(), modelEntityMapperProvider.get(), activityDaoProvider.get(), requestManagerProvider.get(), loggerProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryModule_ProvidesTMRepositoryFactory create(Provider<MeasurementDao> measurementDaoProvider, Provider<ModelEntityMapper> modelEntityMapperProvider, Provider<ActivityDao> activityDaoProvider, Provider<RequestManager> requestManagerProvider, Provider<ILogHelper> loggerProvider, Provider<IDispatcherProvider> dispatcherProvider) {
    // create() allocates a new factory per call.
    return new RepositoryModule_ProvidesTMRepositoryFactory(measurementDaoProvider, modelEntityMapperProvider, activityDaoProvider, requestManagerProvider, loggerProvider, dispatcherProvider);
  }

  public static ITMRepository providesTMRepository(MeasurementDao measurementDao, ModelEntityMapper modelEntityMapper, ActivityDao activityDao, RequestManager requestManager, ILogHelper logger, IDispatcherProvider dispatcher) {
    // A null from the module becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesTMRepository(measurementDao, modelEntityMapper, activityDao, requestManager, logger, dispatcher));
  }
}
