package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

/**
 * Composable lambdas held once in a singleton so they are not allocated again on every recomposition.
 */
internal object ComposableSingletonsActionRowViewKt {

    /* composable */
    val arrowForwardIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = green100,
        )
    }

    /* composable */
    val termsOfUseIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_terms_of_use),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = green100,
        )
    }

    /* composable */
    val termsOfUseRow: @Composable () -> Unit = {
        val title = stringResource(R.string.text_terms_of_use)
        ActionRowView(
            icon = termsOfUseIcon,
            title = title,
            subTitle = "",
            rowHeight = 35,
            showSuffixIcon = true,
            onItemClick = {},
        )
    }
}
