/*
 * Launches two sibling coroutines in this scope, one for the photo count and one for the photo id;
 * both stop when the scope is cancelled.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeCameraState(
    fragment: LandSurveyCameraFragment,
) {
    launch { fragment.collectNumberOfLandPhotos() }
    launch { fragment.collectPhotoId() }
}
