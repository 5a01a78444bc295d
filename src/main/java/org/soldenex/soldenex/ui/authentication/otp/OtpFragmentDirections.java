/*
 * Supplies the navigation directions for the otpFragment-to-homeFragment action, which carries no
 * arguments.
 */
package org.soldenex.soldenex.ui.authentication.otp;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.soldenex.soldenex.R;

public class OtpFragmentDirections {
  private OtpFragmentDirections() {
  }

  /**
   * Returns a new argument-free object on every call.
   */
  public static NavDirections actionOtpFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_otpFragment_to_homeFragment);
  }
}
