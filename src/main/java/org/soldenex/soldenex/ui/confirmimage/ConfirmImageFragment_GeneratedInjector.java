/*
 * Declares a single member-injection method that takes a ConfirmImageFragment.
 */
package org.soldenex.soldenex.ui.confirmimage;

public interface ConfirmImageFragment_GeneratedInjector {
  void injectConfirmImageFragment(ConfirmImageFragment confirmImageFragment);
}
