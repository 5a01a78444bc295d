package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

/**
 * Label of the restore button.
 */
// composableLambdaInstance(1227757191, false) is what the Compose compiler makes of it
internal val restoreLabel: @Composable RowScope.() -> Unit = {
  Text(
    text = stringResource(id = R.string.restore), color = green100)
}
