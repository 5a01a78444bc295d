/*
 * Builds GetQuestionnairesUseCase for Dagger from the database repository. get() resolves the
 * provider and hands the repository to the static provides method, which rejects a null module
 * result.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.common.GetQuestionnairesUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

/**
 * Supplies GetQuestionnairesUseCase from UseCasesModule.INSTANCE.providesGetQuestionnairesUseCase;
 * each get() calls the module again, so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetQuestionnairesUseCaseFactory implements Factory<GetQuestionnairesUseCase> {
  /**
   * Resolved per get(), so the repository binding's scope decides sharing.
   */
  private final Provider<IDBMainRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetQuestionnairesUseCaseFactory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQuestionnairesUseCase get() {
    return providesGetQuestionnairesUseCase(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UseCasesModule_ProvidesGetQuestionnairesUseCaseFactory create(Provider<IDBMainRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetQuestionnairesUseCaseFactory(repositoryProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static GetQuestionnairesUseCase providesGetQuestionnairesUseCase(IDBMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetQuestionnairesUseCase(repository));
  }
}
