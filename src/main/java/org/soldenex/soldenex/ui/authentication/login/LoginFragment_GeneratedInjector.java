/*
 * Declares one method that takes a LoginFragment to inject.
 */
package org.soldenex.soldenex.ui.authentication.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
