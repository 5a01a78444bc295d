/*
 * Sealed map bottom sheet effect with one stateless case, OnNavigateEffect.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

sealed class MapBottomSheetEffect {
    object OnNavigateEffect : MapBottomSheetEffect()
}
