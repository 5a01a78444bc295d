/*
 * Gets the QuestionnaireDao from a SoldenexDatabase: get() looks up the database via its provider
 * and the static method requests the DAO from the module, failing with NullPointerException if it
 * is null.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.db.SoldenexDatabase;
import org.soldenex.soldenex.db.dao.QuestionnaireDao;

/**
 * Supplies QuestionnaireDao from AppModule.INSTANCE.providesQuestionnaireDao; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesQuestionnaireDaoFactory implements Factory<QuestionnaireDao> {
  /**
   * Resolved on each get(), so every DAO handed out comes from whichever database the provider
   * returns at that call.
   */
  private final Provider<SoldenexDatabase> databaseProvider;

  public AppModule_ProvidesQuestionnaireDaoFactory(Provider<SoldenexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public QuestionnaireDao get() {
    return providesQuestionnaireDao(databaseProvider.get());
  }

  public static AppModule_ProvidesQuestionnaireDaoFactory create(Provider<SoldenexDatabase> databaseProvider) {
    return new AppModule_ProvidesQuestionnaireDaoFactory(databaseProvider);
  }

  /**
   * Static form for callers that already have a database.
   */
  public static QuestionnaireDao providesQuestionnaireDao(SoldenexDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesQuestionnaireDao(database));
  }
}
