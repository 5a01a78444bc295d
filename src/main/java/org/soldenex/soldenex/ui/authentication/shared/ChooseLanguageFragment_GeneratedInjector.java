package org.soldenex.soldenex.ui.authentication.shared;

/**
 * Hilt implements this to inject a ChooseLanguageFragment.
 */
public interface ChooseLanguageFragment_GeneratedInjector {
  /**
   * The fragment's generated component is cast to this type in
   * Hilt_ChooseLanguageFragment.inject().
   */
  void injectChooseLanguageFragment(ChooseLanguageFragment chooseLanguageFragment);
}
