/*
 * A holder that cannot be instantiated, and whose extension registration leaves the given registry
 * unchanged.
 */
package org.soldenex.soldenex;

public final class SoldenexAppPrefs {
  private SoldenexAppPrefs() {}
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
