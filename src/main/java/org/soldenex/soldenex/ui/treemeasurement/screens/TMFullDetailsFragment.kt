/*
 * Declares two private keys for passing fragment arguments in a Bundle.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
