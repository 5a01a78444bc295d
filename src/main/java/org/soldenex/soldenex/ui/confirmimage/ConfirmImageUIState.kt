/*
 * Holds the photo count and the photo currently shown; the defaults of zero and null mean nothing
 * has been loaded yet.
 */
package org.soldenex.soldenex.ui.confirmimage

import org.soldenex.soldenex.db.models.PhotoEntity

data class ConfirmImageUIState(
    val numberOfLandPhotos: Int = 0,
    val photo: PhotoEntity? = null,
)
