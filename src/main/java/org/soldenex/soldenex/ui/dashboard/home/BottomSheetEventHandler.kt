/*
 * Adapts the given view model's handleEvent into a plain function value, so callers can forward
 * MapBottomSheetEvents without holding the view model.
 */
package org.soldenex.soldenex.ui.dashboard.home

import org.soldenex.soldenex.ui.common.mapbottomsheet.MapBottomSheetEvent
import org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel

fun bottomSheetEventHandler(
    mapBottomSheetViewModel: MapBottomSheetViewModel
): (MapBottomSheetEvent) -> Unit = mapBottomSheetViewModel::handleEvent
