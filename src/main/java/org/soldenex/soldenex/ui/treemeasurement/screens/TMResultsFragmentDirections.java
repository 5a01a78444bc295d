/*
 * Gives the TM results screen a typed navigation action to the species selection screen. The
 * action carries no arguments, so ActionOnlyNavDirections wraps only the action id.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.soldenex.soldenex.R;

public class TMResultsFragmentDirections {
  private TMResultsFragmentDirections() {
  }

  public static NavDirections actionTMResultsFragmentToTMSelectSpeciesFragment() {
    return new ActionOnlyNavDirections(R.id.action_TMResultsFragment_to_TMSelectSpeciesFragment);
  }
}
