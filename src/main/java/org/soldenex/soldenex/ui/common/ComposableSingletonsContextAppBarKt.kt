package org.soldenex.soldenex.ui.common

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

/**
 * Composable lambdas held once in a singleton so they are not allocated again on every recomposition.
 */
internal object ComposableSingletonsContextAppBarKt {

    /* composable */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_icon),
            contentDescription = null,
            tint = green100,
        )
    }

    /* composable */
    val doneIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_done),
            contentDescription = null,
            tint = green100,
        )
    }
}
