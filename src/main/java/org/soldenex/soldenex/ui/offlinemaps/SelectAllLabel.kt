package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.soldenex.soldenex.R

/**
 * Label of the select all button.
 */
// composableLambdaInstance(659106633, false) is what the Compose compiler makes of it
internal val selectAllLabel: @Composable RowScope.() -> Unit = {
  Text(
    text = stringResource(id = R.string.select_all)
  )
}
