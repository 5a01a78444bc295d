/*
 * Hosts the Compose tips content inside a Material bottom sheet dialog fragment by returning a
 * ComposeView as the fragment's view.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The good-photo tips as a bottom sheet over the tree camera.
 */
class BottomSheetTipsDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so a dialog
        // shown again composes afresh instead of holding the old tree.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            GoodPhotosTipsSheet()
        }
    }
}
