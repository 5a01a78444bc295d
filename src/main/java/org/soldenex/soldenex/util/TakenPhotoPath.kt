/*
 * Maps a question photo to its path, using an empty string when none is set.
 */
package org.soldenex.soldenex.util

import org.soldenex.soldenex.db.models.QuestionPhotoEntity

internal object TakenPhotoPath : (QuestionPhotoEntity) -> CharSequence {
  override fun invoke(photo: QuestionPhotoEntity): CharSequence = photo.photoPath ?: ""
}
