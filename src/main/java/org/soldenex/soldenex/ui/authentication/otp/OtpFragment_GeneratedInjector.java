/*
 * Declares one method that takes an OtpFragment to inject.
 */
package org.soldenex.soldenex.ui.authentication.otp;

public interface OtpFragment_GeneratedInjector {
  void injectOtpFragment(OtpFragment otpFragment);
}
