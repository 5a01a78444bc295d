/*
 * Declares one method that receives the SoldenexApplication instance to inject into.
 */
package org.soldenex.soldenex;

public interface SoldenexApplication_GeneratedInjector {
  void injectSoldenexApplication(SoldenexApplication soldenexApplication);
}
