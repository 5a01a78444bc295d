/*
 * Holds the close icon as one composable lambda instance, so the same lambda object is reused
 * instead of being created again on each recomposition.
 */
package org.soldenex.soldenex.ui.authentication

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

internal object ComposableSingletonsPrivacyPolicyDialogKt {
  internal val closeIcon: @Composable () -> Unit = composableLambdaInstance(-237945010,
      false, @Composable {
      if (isTraceInProgress()) {
        // The trace calls bracket the icon only while a composition trace is running, so the start
        // and end checks must stay paired.
        traceEventStart(-237945010, 0, -1,
            "org.soldenex.soldenex.ui.authentication.ComposableSingletons\$PrivacyPolicyDialogKt.lambda-1.<anonymous> (PrivacyPolicyDialog.kt:55)")
      }
      // Draws the close drawable tinted green100, with no content description.
      Icon(painterResource(R.drawable.ic_baseline_close_24), null, Modifier,
          green100)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
  }) as @Composable () -> Unit
}
