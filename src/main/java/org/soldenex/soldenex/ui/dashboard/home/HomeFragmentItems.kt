/*
 * Lazy-list item that adds a fixed 4 dp horizontal gap wherever it is placed.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Only width is set, so the spacer takes no height of its own.
 */
val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(4.dp))
}
