/*
 * Builds TMRepository objects by holding one Provider for each constructor dependency and
 * resolving them only when an instance is asked for. get() calls every provider once and passes
 * the results to newInstance, which is the only place here that calls the TMRepository
 * constructor. Each get() therefore builds a new repository, while whether its dependencies are
 * also new depends on what each provider returns. create() is a static equivalent of the
 * constructor and takes the same six providers.
 */
package org.soldenex.soldenex.repositories.tm_repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.ActivityDao;
import org.soldenex.soldenex.db.dao.MeasurementDao;
import org.soldenex.soldenex.network.RequestManager;
import org.soldenex.soldenex.util.IDispatcherProvider;
import org.soldenex.soldenex.util.ILogHelper;
import org.soldenex.soldenex.util.mappers.ModelEntityMapper;

public final class TMRepository_Factory implements Factory<TMRepository> {
  /**
   * The providers are stored unresolved, so no DAO, mapper, network or logging object is built
   * until get() runs.
   */
  private final Provider<MeasurementDao> measurementDaoProvider;

  private final Provider<ModelEntityMapper> modelEntityMapperProvider;

  private final Provider<ActivityDao> activityDaoProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ILogHelper> loggerProvider;

  private final Provider<IDispatcherProvider> dispatcherProvider;

  public TMRepository_Factory(Provider<MeasurementDao> measurementDaoProvider,
      Provider<ModelEntityMapper> modelEntityMapperProvider,
      Provider<ActivityDao> activityDaoProvider,
      Provider<RequestManager> requestManagerProvider, Provider<ILogHelper> loggerProvider,
      Provider<IDispatcherProvider> dispatcherProvider) {
    this.measurementDaoProvider = measurementDaoProvider;
    this.modelEntityMapperProvider = modelEntityMapperProvider;
    this.activityDaoProvider = activityDaoProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TMRepository get() {
    // The providers are resolved left to right, from the measurement DAO to the dispatcher. If any
    // of them throws, no repository is created.
    return newInstance(measurementDaoProvider.get(), modelEntityMapperProvider.get(), activityDaoProvider.get(), requestManagerProvider.get(), loggerProvider.get(), dispatcherProvider.get());
  }

  public static TMRepository_Factory create(Provider<MeasurementDao> measurementDaoProvider,
      Provider<ModelEntityMapper> modelEntityMapperProvider,
      Provider<ActivityDao> activityDaoProvider,
      Provider<RequestManager> requestManagerProvider, Provider<ILogHelper> loggerProvider,
      Provider<IDispatcherProvider> dispatcherProvider) {
    return new TMRepository_Factory(measurementDaoProvider, modelEntityMapperProvider, activityDaoProvider, requestManagerProvider, loggerProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build a repository without any
   * providers. The argument order here must match the TMRepository constructor.
   */
  public static TMRepository newInstance(MeasurementDao measurementDao,
      ModelEntityMapper modelEntityMapper, ActivityDao activityDao, RequestManager requestManager,
      ILogHelper logger, IDispatcherProvider dispatcher) {
    return new TMRepository(measurementDao, modelEntityMapper, activityDao, requestManager, logger, dispatcher);
  }
}
