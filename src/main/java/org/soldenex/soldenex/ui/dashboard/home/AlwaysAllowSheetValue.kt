/*
 * Defines a predicate that returns true for every SheetValue.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.compose.material3.SheetValue

val alwaysAllowSheetValue: (SheetValue) -> Boolean = { true }
