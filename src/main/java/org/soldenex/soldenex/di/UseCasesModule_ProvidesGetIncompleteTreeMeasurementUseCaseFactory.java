/*
 * Builds GetIncompleteTreeSurveyUseCase for Dagger from two repositories: the database repository
 * and TMRepository. The class and provides-method names say "TreeMeasurement" while the type
 * produced is the tree-survey use case. get() resolves both providers and passes them, in that
 * order, to the static provides method, which calls the module and rejects a null result.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetIncompleteTreeSurveyUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.tm_repository.TMRepository;

/**
 * Supplies GetIncompleteTreeSurveyUseCase from
 * UseCasesModule.INSTANCE.providesGetIncompleteTreeMeasurementUseCase; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetIncompleteTreeMeasurementUseCaseFactory implements Factory<GetIncompleteTreeSurveyUseCase> {
  /**
   * First argument to the module method.
   */
  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  /**
   * Second argument to the module method.
   */
  private final Provider<TMRepository> tmRepositoryProvider;

  public UseCasesModule_ProvidesGetIncompleteTreeMeasurementUseCaseFactory(Provider<IDBMainRepository> dbMainRepositoryProvider, Provider<TMRepository> tmRepositoryProvider) {
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.tmRepositoryProvider = tmRepositoryProvider;
  }

  @Override
  public GetIncompleteTreeSurveyUseCase get() {
    // Java evaluates arguments left to right, so the database repository is obtained before the TM
    // repository on each call.
    return providesGetIncompleteTreeMeasurementUseCase(dbMainRepositoryProvider.get(), tmRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; the parameter order matches it.
   */
  public static UseCasesModule_ProvidesGetIncompleteTreeMeasurementUseCaseFactory create(Provider<IDBMainRepository> dbMainRepositoryProvider, Provider<TMRepository> tmRepositoryProvider) {
    return new UseCasesModule_ProvidesGetIncompleteTreeMeasurementUseCaseFactory(dbMainRepositoryProvider, tmRepositoryProvider);
  }

  /**
   * Usable with both repositories already in hand; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static GetIncompleteTreeSurveyUseCase providesGetIncompleteTreeMeasurementUseCase(IDBMainRepository dbMainRepository, TMRepository tmRepository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetIncompleteTreeMeasurementUseCase(dbMainRepository, tmRepository));
  }
}
