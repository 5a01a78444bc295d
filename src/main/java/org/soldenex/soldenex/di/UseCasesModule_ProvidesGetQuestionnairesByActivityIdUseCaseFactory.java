/*
 * Builds GetQuestionnairesByActivityIdUseCase for Dagger from the database repository. get()
 * resolves the repository provider and passes it to the static provides method, which calls the
 * module and throws if the result is null.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.questionnaire.GetQuestionnairesByActivityIdUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

/**
 * Supplies GetQuestionnairesByActivityIdUseCase from
 * UseCasesModule.INSTANCE.providesGetQuestionnairesByActivityIdUseCase; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetQuestionnairesByActivityIdUseCaseFactory implements Factory<GetQuestionnairesByActivityIdUseCase> {
  /**
   * Read on each get() call; the factory keeps no repository of its own.
   */
  private final Provider<IDBMainRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetQuestionnairesByActivityIdUseCaseFactory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQuestionnairesByActivityIdUseCase get() {
    return providesGetQuestionnairesByActivityIdUseCase(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UseCasesModule_ProvidesGetQuestionnairesByActivityIdUseCaseFactory create(Provider<IDBMainRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetQuestionnairesByActivityIdUseCaseFactory(repositoryProvider);
  }

  /**
   * Usable directly with a repository; checkNotNullFromProvides throws a NullPointerException if
   * the module returns null.
   */
  public static GetQuestionnairesByActivityIdUseCase providesGetQuestionnairesByActivityIdUseCase(IDBMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetQuestionnairesByActivityIdUseCase(repository));
  }
}
