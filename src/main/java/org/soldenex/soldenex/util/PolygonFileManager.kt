/*
 * Stores ZonePolygon objects as Java-serialized, GZIP-compressed files in a subdirectory of the
 * app's internal files directory. Saving returns a generated file name, and loading and deleting
 * take that name rather than the zone id, so callers must keep it. cleanupOrphanedFiles deletes
 * every file in the directory whose name is not in the given set, so callers must pass all names
 * still in use.
 */
package org.soldenex.soldenex.util

import android.content.Context
import org.soldenex.soldenex.models.ZonePolygon
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.io.use

/*
 * This class handles all file operations for polygons with proper resource management
 */
class PolygonFileManager(
  private val context: Context,
  private val logger: ILogHelper
) {

  private val TAG = "PolygonFileManager"

  /**
   * Evaluated on first access, so the directory is created only when a save, load, delete or
   * cleanup first runs.
   */
  private val fileDir by lazy {
    File(context.filesDir, "soldenex_polygons").apply {
      if (!exists()) mkdirs()
    }
  }

  /**
   * Returns the generated name once the file is written; if writing fails, any partial file is
   * removed and the exception is thrown to the caller.
   */
  fun savePolygon(zoneId: Int, polygon: ZonePolygon): String {
    val fileName = generateFileName(zoneId)
    val file = File(fileDir, fileName)

    try {
      // The nested use blocks close the innermost stream first, so the object stream flushes into
      // GZIP, which writes its trailer before the file is closed.
      FileOutputStream(file).use { fos ->
        GZIPOutputStream(fos).use { gzip ->
          ObjectOutputStream(gzip).use { oos ->
            oos.writeObject(polygon)
          }
        }
      }
    } catch (e: Exception) {
      logger.d(TAG, "Failed to save polygon for zone $zoneId \n $e")
      logExceptionToCrashlytics("Failed to save polygon for zone $zoneId", e)
      file.delete()
      throw e
    }

    return fileName
  }

  fun loadPolygon(fileName: String): ZonePolygon {
    val file = File(fileDir, fileName)

    try {
      FileInputStream(file).use { fis ->
        GZIPInputStream(fis).use { gzip ->
          ObjectInputStream(gzip).use { ois ->
            return ois.readObject() as ZonePolygon
          }
        }
      }
    } catch (e: Exception) {
      logger.d(TAG, "Failed to load polygon for zone $fileName \n $e")
      logExceptionToCrashlytics("Failed to load polygon from file $fileName", e)
    }

    // Reached only when opening, reading or casting fails: instead of throwing as savePolygon
    // does, loading returns a ZonePolygon built with an empty list.
    return ZonePolygon("", emptyList())
  }

  fun deletePolygon(fileName: String) {
    val file = File(fileDir, fileName)
    if (file.exists()) {
      file.delete()
    }
  }

  private fun generateFileName(zoneId: Int): String {
    // For zone 7 this gives "polygon_7_<millis>.dat", so each save makes a new file and an older
    // file for that zone stays until it is deleted or cleaned up.
    return "polygon_${zoneId}_${System.currentTimeMillis()}.dat"
  }

  fun cleanupOrphanedFiles(activeFileNames: Set<String>) {
    // listFiles returns null when the directory can't be listed, and then nothing is deleted; an
    // empty set deletes every file.
    fileDir.listFiles()?.forEach { file ->
      if (!activeFileNames.contains(file.name)) {
        file.delete()
      }
    }
  }
}
