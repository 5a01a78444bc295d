/*
 * Static builders of navigation directions for the land survey tips screen; each returns an
 * ActionOnlyNavDirections that carries only an action ID and no arguments.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.landsurveytips;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.soldenex.soldenex.R;

public class LandSurveyTipsFragmentDirections {
  private LandSurveyTipsFragmentDirections() {
  }

  /**
   * Builds a new directions object on each call rather than caching one.
   */
  public static NavDirections actionLandCornersFragmentToLandPhotosFragment() {
    return new ActionOnlyNavDirections(R.id.action_landCornersFragment_to_landPhotosFragment);
  }

  public static NavDirections actionLandCornersFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_landCornersFragment_to_homeFragment);
  }
}
