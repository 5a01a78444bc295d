/*
 * Supplies the navigation action out of the profile screen: the single method wraps a resource
 * action id in an argument-free NavDirections, ready for NavController.navigate.
 */
package org.soldenex.soldenex.ui.dashboard.profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.soldenex.soldenex.R;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  public static NavDirections actionProfileFragmentToTermsFragment2() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_termsFragment2);
  }
}
