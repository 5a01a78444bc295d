package org.soldenex.soldenex;

/**
 * Marker class for the application's component tree.
 */
public final class SoldenexApplication_ComponentTreeDeps {
}
