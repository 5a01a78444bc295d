package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Drag handle of the bottom sheet.
 */
internal val bottomSheetDragHandle = composableLambdaInstance(-1261469669, false) @Composable { BottomSheetDefaults.DragHandle() }
