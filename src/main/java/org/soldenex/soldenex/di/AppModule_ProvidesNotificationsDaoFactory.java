/*
 * Gets the NotificationsDao from a SoldenexDatabase: get() resolves the database, and the static
 * method asks the module for the DAO and throws NullPointerException if none comes back.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.SoldenexDatabase;
import org.soldenex.soldenex.db.dao.NotificationsDao;

/**
 * Supplies NotificationsDao from AppModule.INSTANCE.providesNotificationsDao; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesNotificationsDaoFactory implements Factory<NotificationsDao> {
  /**
   * Queried on every get(), so the DAO comes from whichever database the provider returns at that
   * moment.
   */
  private final Provider<SoldenexDatabase> databaseProvider;

  public AppModule_ProvidesNotificationsDaoFactory(Provider<SoldenexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotificationsDao get() {
    return providesNotificationsDao(databaseProvider.get());
  }

  public static AppModule_ProvidesNotificationsDaoFactory create(Provider<SoldenexDatabase> databaseProvider) {
    return new AppModule_ProvidesNotificationsDaoFactory(databaseProvider);
  }

  /**
   * Static form for callers that already have the database; the same null check applies.
   */
  public static NotificationsDao providesNotificationsDao(SoldenexDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesNotificationsDao(database));
  }
}
