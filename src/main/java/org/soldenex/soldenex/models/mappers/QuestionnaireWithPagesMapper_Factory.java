/*
 * Supplies QuestionnaireWithPagesMapper objects, which need no dependencies. One shared factory
 * instance serves every caller, but each get builds a new mapper.
 */
package org.soldenex.soldenex.models.mappers;

import dagger.internal.Factory;

public final class QuestionnaireWithPagesMapper_Factory implements Factory<QuestionnaireWithPagesMapper> {
  @Override
  public QuestionnaireWithPagesMapper get() {
    return newInstance();
  }

  public static QuestionnaireWithPagesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionnaireWithPagesMapper newInstance() {
    return new QuestionnaireWithPagesMapper();
  }

  /**
   * The holder class defers creating the shared factory until create first touches it, and JVM
   * class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final QuestionnaireWithPagesMapper_Factory INSTANCE = new QuestionnaireWithPagesMapper_Factory();
  }
}
