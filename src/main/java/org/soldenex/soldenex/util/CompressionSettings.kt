/*
 * Applies Compressor constraints to one compression request: a resolution limit, the given JPEG
 * quality and a fixed maximum output size.
 */
package org.soldenex.soldenex.util

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size

internal class CompressionSettings(
  private val imageResolution: Int,
  private val imageQuality: Int,
) : (Compression) -> Unit {
  override fun invoke(compression: Compression) {
    compression.apply {
      // The single resolution value bounds both width and height.
      resolution(imageResolution, imageResolution)
      quality(imageQuality)
      format(Bitmap.CompressFormat.JPEG)
      // Maximum file size in bytes
      size(1_153_433)
    }
  }
}
