package org.soldenex.soldenex.util

import java.io.File
import java.io.FileOutputStream

// Overwrites the original file with the compressed bytes and removes the compressed copy.
internal fun replaceWithCompressed(originalFile: File, compressedFile: File) {
  // The compressed bytes are read before opening with append false truncates the original.
  val compressedBytes = compressedFile.readBytes()
  val outputStream = FileOutputStream(originalFile, false)
  outputStream.use { it.write(compressedBytes) }
  // The compressed copy is removed only after its bytes have been written over the original.
  if (compressedFile.exists()) {
    compressedFile.delete()
  }
}
