/*
 * Enumerates three bottom-sheet screens: MAIN, LOCATION and LANGUAGE.
 */
package org.soldenex.soldenex.ui.authentication.shared

enum class BottomSheetScreen { MAIN, LOCATION, LANGUAGE }
