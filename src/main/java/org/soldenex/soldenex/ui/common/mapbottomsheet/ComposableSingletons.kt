/*
 * Holds ready-made composable lambdas with no parameters for the map bottom sheet: drag handles,
 * green-tinted landscape and location icons, an empty slot, and search and clear icons. Each
 * lambda is built once, when the object initializes, and can be passed as slot content, so callers
 * reuse one instance rather than allocating a new lambda on each recomposition. None of them reads
 * arguments or state, so each renders the same every time.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

object ComposableSingletonsMapBottomSheetKt {
    /**
     * The key identifies this lambda to the Compose runtime, and every property here uses a
     * different one, so a new entry needs its own distinct key.
     */
    internal val bottomSheetDragHandle: @Composable () -> Unit = composableLambdaInstance(
        key = 1577895784,
        tracked = false,
    ) @Composable {
        // Draws the Material 3 default handle; dragHandle below draws the same thing under another
        // key.
        BottomSheetDefaults.DragHandle()
    } as @Composable () -> Unit

    internal val goToPlotIcon: @Composable () -> Unit = composableLambdaInstance(
        key = 1223411695,
        tracked = false,
    ) @Composable {
        // Size is applied before padding, so the outer box stays 50dp and the painter is drawn at
        // 50 − 2 × 8 = 34dp. A null contentDescription leaves the icon out of accessibility
        // output.
        Icon(
            painter = painterResource(id = R.drawable.baseline_landscape_24),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .padding(8.dp),
            tint = green100
        )
    } as @Composable () -> Unit

    /**
     * Uses the same sizing and tint as goToPlotIcon with the location drawable; myLocationIcon
     * below is identical.
     */
    internal val currentLocationIcon: @Composable () -> Unit = composableLambdaInstance(
        key = -134534806,
        tracked = false,
    ) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_my_location),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .padding(8.dp),
            tint = green100
        )
    } as @Composable () -> Unit

    /**
     * Composes nothing, for slots that require a lambda but should stay empty.
     */
    internal val emptyContent: @Composable () -> Unit = composableLambdaInstance(
        key = 703833333,
        tracked = false,
    ) @Composable {

    } as @Composable () -> Unit

    internal val landscapeIcon: @Composable () -> Unit = composableLambdaInstance(
        key = 2014601216,
        tracked = false,
    ) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.baseline_landscape_24),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .padding(8.dp),
            tint = green100
        )
    } as @Composable () -> Unit

    internal val myLocationIcon: @Composable () -> Unit = composableLambdaInstance(
        key = 252427387,
        tracked = false,
    ) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_my_location),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .padding(8.dp),
            tint = green100
        )
    } as @Composable () -> Unit

    internal val dragHandle: @Composable () -> Unit = composableLambdaInstance(
        key = 1200725913,
        tracked = false,
    ) @Composable {
        BottomSheetDefaults.DragHandle()
    } as @Composable () -> Unit

    internal val clearIcon: @Composable () -> Unit = composableLambdaInstance(
        key = -1611152788,
        tracked = false,
    ) @Composable {
        Icon(Icons.Default.Clear, contentDescription = "Back")
    } as @Composable () -> Unit

    internal val searchIcon: @Composable () -> Unit = composableLambdaInstance(
        key = -300868979,
        tracked = false,
    ) @Composable {
        Icon(Icons.Default.Search, contentDescription = "Search")
    } as @Composable () -> Unit
}
