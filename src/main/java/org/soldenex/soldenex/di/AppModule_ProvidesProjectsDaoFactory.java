/*
 * Obtains the ProjectsDao from a SoldenexDatabase: get() resolves the database through its
 * provider and the static method passes it to the module, throwing NullPointerException on null.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.SoldenexDatabase;
import org.soldenex.soldenex.db.dao.ProjectsDao;

/**
 * Supplies ProjectsDao from AppModule.INSTANCE.providesProjectsDao; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesProjectsDaoFactory implements Factory<ProjectsDao> {
  /**
   * Asked for the database on every get(), never at construction.
   */
  private final Provider<SoldenexDatabase> databaseProvider;

  public AppModule_ProvidesProjectsDaoFactory(Provider<SoldenexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProjectsDao get() {
    return providesProjectsDao(databaseProvider.get());
  }

  public static AppModule_ProvidesProjectsDaoFactory create(Provider<SoldenexDatabase> databaseProvider) {
    return new AppModule_ProvidesProjectsDaoFactory(databaseProvider);
  }

  /**
   * Callable directly with a database in hand; the null check still runs.
   */
  public static ProjectsDao providesProjectsDao(SoldenexDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesProjectsDao(database));
  }
}
