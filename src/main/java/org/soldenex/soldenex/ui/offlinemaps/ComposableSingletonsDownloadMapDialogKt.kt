package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Shared composable content of the download map dialog.
 */
object ComposableSingletonsDownloadMapDialogKt {
  // Upper-cased cancel label of the dialog's button
  // composableLambdaInstance(881756194, false) is what the Compose compiler makes of it
  internal var cancelLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.cancel).uppercase(), style =
      TextStyle(color = Color.White, fontFamily = quicksand, fontWeight = FontWeight.Bold)
    )
  }
}
