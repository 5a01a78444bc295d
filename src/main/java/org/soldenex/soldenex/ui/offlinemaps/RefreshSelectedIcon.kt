/*
 * Holds one shared composable lambda that draws the green refresh icon for acting on selected
 * maps.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.soldenex.soldenex.ui.theme.green100

/**
 * Icon for refreshing the selected maps.
 */
internal val refreshSelectedIcon = composableLambdaInstance(-411261621, false) @Composable {
  // Icons.Default is Icons.Filled, so this draws the same image as refreshIcon; only the content
  // description differs.
  Icon(Icons.Default.Refresh,
        "Refresh Selected", tint = green100
  )
}
