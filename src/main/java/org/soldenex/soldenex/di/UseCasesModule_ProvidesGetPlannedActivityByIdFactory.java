/*
 * Builds GetActivityEntityById for Dagger from the database repository. The provides method
 * carries the name "PlannedActivityById". get() resolves the repository and hands it to the static
 * provides method, which rejects a null result.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.common.GetActivityEntityById;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

/**
 * Supplies GetActivityEntityById from UseCasesModule.INSTANCE.providesGetPlannedActivityById; each
 * get() calls the module again, so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetPlannedActivityByIdFactory implements Factory<GetActivityEntityById> {
  /**
   * Resolved on every get(), not stored as an instance.
   */
  private final Provider<IDBMainRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetPlannedActivityByIdFactory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActivityEntityById get() {
    return providesGetPlannedActivityById(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UseCasesModule_ProvidesGetPlannedActivityByIdFactory create(Provider<IDBMainRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetPlannedActivityByIdFactory(repositoryProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static GetActivityEntityById providesGetPlannedActivityById(IDBMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetPlannedActivityById(repository));
  }
}
