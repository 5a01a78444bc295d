/*
 * Offers typed navigation actions from the species selection screen to three destinations: the
 * full details screen, the single tree info screen and the ground cover camera screen. None of
 * these actions passes arguments, so each one only wraps an action id from R.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.soldenex.soldenex.R;

public class TMSelectSpeciesFragmentDirections {
  private TMSelectSpeciesFragmentDirections() {
  }

  public static NavDirections actionTMSelectSpeciesFragmentToTMFullDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_TMSelectSpeciesFragment_to_TMFullDetailsFragment);
  }

  public static NavDirections actionTMSelectSpeciesFragmentToSingleTreeInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_TMSelectSpeciesFragment_to_singleTreeInfoFragment);
  }

  /**
   * As with the other actions, this id must belong to the navigation graph that holds the species
   * selection screen, or navigation fails at runtime.
   */
  public static NavDirections actionTMSelectSpeciesFragmentToGroundCoverCameraFragment() {
    return new ActionOnlyNavDirections(R.id.action_TMSelectSpeciesFragment_to_groundCoverCameraFragment);
  }
}
