/*
 * Holds one shared composable lambda that draws a green-tinted refresh icon.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.soldenex.soldenex.ui.theme.green100

/**
 * Refresh icon.
 */
internal val refreshIcon = composableLambdaInstance(790186561, false) @Composable {
  // The lambda takes no parameters, so the tint and the "Refresh" accessibility description stay
  // fixed.
  Icon(Icons.Filled.Refresh,
        "Refresh", tint = green100
  )
}
