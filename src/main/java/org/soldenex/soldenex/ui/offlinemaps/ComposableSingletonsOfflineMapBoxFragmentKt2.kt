package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

/**
 * Label of the restore button.
 */
internal val `lambda-10` = composableLambdaInstance(1227757191, false) @Composable { _: RowScope ->
  Text(
    text = stringResource(id = R.string.restore), color = green100)
}
