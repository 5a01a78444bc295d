/*
 * Declares the hook that gives a QuestionnaireFragment its injected dependencies.
 */
package org.soldenex.soldenex.ui.questionnaire.screens;

public interface QuestionnaireFragment_GeneratedInjector {
  void injectQuestionnaireFragment(QuestionnaireFragment questionnaireFragment);
}
