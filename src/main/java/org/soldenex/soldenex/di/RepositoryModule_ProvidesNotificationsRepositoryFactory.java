/*
 * Builds the notifications repository, pairing the network RequestManager with the notifications
 * DAO and adding a dispatcher provider and a logger. get() resolves those four providers and calls
 * RepositoryModule, which chooses the concrete repository; consumers only see the
 * INotificationsRepository interface. The notifications DAO is used by no other factory shown
 * here, while RequestManager, the dispatcher and the logger are shared with other repositories.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.NotificationsDao;
import org.soldenex.soldenex.network.RequestManager;
import org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;
import org.soldenex.soldenex.util.ILogHelper;

/**
 * Supplies INotificationsRepository from
 * RepositoryModule.INSTANCE.providesNotificationsRepository; each get() calls the module again, so
 * sharing is left to the scope around this factory.
 */
public final class RepositoryModule_ProvidesNotificationsRepositoryFactory implements Factory<INotificationsRepository> {
  /**
   * Same RequestManager binding that the main, TM and DB-main factories use.
   */
  private final Provider<RequestManager> requestManagerProvider;

  /**
   * NotificationsDao is consumed only by this repository factory among those shown.
   */
  private final Provider<NotificationsDao> notificationsDaoProvider;

  /**
   * Yields the IDispatcherProvider that the module receives as dispatcher.
   */
  private final Provider<IDispatcherProvider> dispatcherProvider;

  /**
   * Same ILogHelper binding passed to the land-survey, main, offline-activity and TM factories.
   */
  private final Provider<ILogHelper> loggerProvider;

  /**
   * Four distinct types, so swapping arguments is a compile error rather than a miswiring.
   */
  public RepositoryModule_ProvidesNotificationsRepositoryFactory(Provider<RequestManager> requestManagerProvider, Provider<NotificationsDao> notificationsDaoProvider, Provider<IDispatcherProvider> dispatcherProvider, Provider<ILogHelper> loggerProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.notificationsDaoProvider = notificationsDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public INotificationsRepository get() {
    // Providers are resolved before the module runs; a dependency that throws while being built
    // stops the call.
    return providesNotificationsRepository(requestManagerProvider.get(), notificationsDaoProvider.get(), dispatcherProvider.get(), loggerProvider.get());
  }

  public static RepositoryModule_ProvidesNotificationsRepositoryFactory create(Provider<RequestManager> requestManagerProvider, Provider<NotificationsDao> notificationsDaoProvider, Provider<IDispatcherProvider> dispatcherProvider, Provider<ILogHelper> loggerProvider) {
    // create() allocates a new factory on each call.
    return new RepositoryModule_ProvidesNotificationsRepositoryFactory(requestManagerProvider, notificationsDaoProvider, dispatcherProvider, loggerProvider);
  }

  public static INotificationsRepository providesNotificationsRepository(RequestManager requestManager, NotificationsDao notificationsDao, IDispatcherProvider dispatcher, ILogHelper logger) {
    // A null from the module becomes a NullPointerException, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesNotificationsRepository(requestManager, notificationsDao, dispatcher, logger));
  }
}
