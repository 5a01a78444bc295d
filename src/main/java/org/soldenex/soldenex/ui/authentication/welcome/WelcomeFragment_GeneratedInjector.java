/*
 * Declares one method that takes a WelcomeFragment to inject.
 */
package org.soldenex.soldenex.ui.authentication.welcome;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
