package org.soldenex.soldenex.ui.dashboard.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras if present, otherwise the activity's default creation extras.
internal inline fun Fragment.HomeFragmentExtrasProducer5(
    noinline extrasProducer: (() -> CreationExtras)?
): () -> CreationExtras = {
    extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
