/*
 * Callback that, when invoked, launches a coroutine in the given scope to hide the camera
 * fragment's map bottom sheet.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetOpenAction(
    private val scope: CoroutineScope,
    private val fragment: LandSurveyCameraFragment,
    private val sheetState: SheetState
): () -> Unit {
    override fun invoke() {
        scope.launch {
            fragment.hideMapBottomSheet(sheetState)
        }
    }
}
