package org.soldenex.soldenex.domain.usecases.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

public final class GetQuestionnairesUseCase_Factory implements Factory<GetQuestionnairesUseCase> {
  private final Provider<IDBMainRepository> repositoryProvider;

  public GetQuestionnairesUseCase_Factory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQuestionnairesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetQuestionnairesUseCase_Factory create(
      Provider<IDBMainRepository> repositoryProvider) {
    return new GetQuestionnairesUseCase_Factory(repositoryProvider);
  }

  public static GetQuestionnairesUseCase newInstance(IDBMainRepository repository) {
    return new GetQuestionnairesUseCase(repository);
  }
}
