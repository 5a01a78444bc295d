/*
 * Watches the view model's photo id and navigates to the confirm-image destination on every
 * non-null emission. collectPhotoId is typed Nothing, so it only ends when cancelled or when an
 * exception is thrown.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.R

private class PhotoIdCollector(
    private val fragment: LandSurveyCameraFragment,
) : FlowCollector<Long?> {

    override suspend fun emit(id: Long?) {
        with(fragment) {
            when {
                // A null id causes no navigation.
                id == null -> {}

                else -> {
                    val action = R.id.confirmImageFragment

                    // Only the destination is navigated to; the id value is not passed as an
                    // argument.
                    findNavController().navigate(action)
                }
            }
        }
    }
}

internal suspend fun LandSurveyCameraFragment.collectPhotoId(): Nothing =
    surveyViewModel.photoId.collect(PhotoIdCollector(this))
