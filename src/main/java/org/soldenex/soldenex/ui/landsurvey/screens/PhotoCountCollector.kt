/*
 * Mirrors the view model's photo count into the fragment: each emitted count is saved on the
 * fragment, then the title is refreshed.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import kotlinx.coroutines.flow.FlowCollector

private class PhotoCountCollector(
    private val fragment: LandSurveyCameraFragment,
) : FlowCollector<Int> {

    override suspend fun emit(count: Int) {
        fragment.numberOfLandPhotos = count
        fragment.setTitle()
    }
}

internal suspend fun LandSurveyCameraFragment.collectNumberOfLandPhotos() {
    surveyViewModel.numberOfLandPhotos.collect(PhotoCountCollector(this))
}
