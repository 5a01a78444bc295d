/*
 * Provides two actions with no arguments out of the land specification screen, one to home and one
 * to profile. Each ActionOnlyNavDirections holds only its action id, so the destination receives
 * an empty argument Bundle.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.soldenex.soldenex.R;

public class FinishLandSpecificationFragmentDirections {
  private FinishLandSpecificationFragmentDirections() {
  }

  public static NavDirections actionLandSpecificationFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_landSpecificationFragment_to_homeFragment);
  }

  public static NavDirections actionLandSpecificationFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_landSpecificationFragment_to_profileFragment);
  }
}
