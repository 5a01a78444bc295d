/*
 * Lists the navigation actions that leave the questionnaire screen. The only action wraps the id
 * for the move to the home screen in an ActionOnlyNavDirections, which carries no arguments.
 */
package org.soldenex.soldenex.ui.questionnaire.screens;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.soldenex.soldenex.R;

public class QuestionnaireFragmentDirections {
  private QuestionnaireFragmentDirections() {
  }

  public static NavDirections actionQuestionnaireFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_questionnaireFragment_to_homeFragment);
  }
}
