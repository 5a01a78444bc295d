/*
 * Singleton AdHocScreenTab built from the whole-field string and drawable resources.
 */
package org.soldenex.soldenex.ui.adhoc

import org.soldenex.soldenex.R

object AdHocWholeFieldScreen : AdHocScreenTab(
    R.string.text_whole_field,
    R.drawable.ic_whole_field
)
