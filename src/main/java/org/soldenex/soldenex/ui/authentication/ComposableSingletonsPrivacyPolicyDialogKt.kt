package org.soldenex.soldenex.ui.authentication

import androidx.compose.material.Icon_ww6aTOc_3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

internal object ComposableSingletonsPrivacyPolicyDialogKt {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-237945010,
      false, { composer: Composer, changed: Int ->
    if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        // Tracing calls must stay paired with traceEventEnd so the trace section closes.
        traceEventStart(-237945010, changed, -1,
            "org.soldenex.soldenex.ui.authentication.ComposableSingletons\$PrivacyPolicyDialogKt.lambda-1.<anonymous> (PrivacyPolicyDialog.kt:55)")
      }
      // A null content description leaves the close icon without an accessibility label; it is
      // tinted green100.
      Icon_ww6aTOc_3(painterResource(R.drawable.ic_baseline_close_24, composer, 6), null, null,
          green100, composer, 3128, 4)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>
}
