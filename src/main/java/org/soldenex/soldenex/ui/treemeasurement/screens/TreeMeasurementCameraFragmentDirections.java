/*
 * Offers typed navigation actions from the tree measurement camera screen to the bottom sheet tips
 * dialog and to the good photo tips screen. Neither action passes arguments, so each one wraps
 * only an action id from R.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.soldenex.soldenex.R;

public class TreeMeasurementCameraFragmentDirections {
  private TreeMeasurementCameraFragmentDirections() {
  }

  public static NavDirections actionTreeMeasurementCameraFragmentToBottomSheetTipsDialog() {
    return new ActionOnlyNavDirections(R.id.action_treeMeasurementCameraFragment_to_BottomSheetTipsDialog);
  }

  /**
   * The id must exist in the navigation graph for this screen, or navigating with it fails at
   * runtime.
   */
  public static NavDirections actionTreeMeasurementCameraFragmentToGoodPhotoTipsFragment() {
    return new ActionOnlyNavDirections(R.id.action_treeMeasurementCameraFragment_to_goodPhotoTipsFragment);
  }
}
