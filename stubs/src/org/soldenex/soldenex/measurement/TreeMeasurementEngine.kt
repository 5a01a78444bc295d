/*
 * Stand-in for the app's native tree-measuring engine (the "native-lib" library built on OpenCV,
 * which measured a trunk's diameter from a photo of the trunk with a reference card held on it).
 * This is plain Kotlin over android.graphics: it decodes the photo, turns it upright with its EXIF
 * orientation, finds the reference card (the largest white, card-shaped patch) and the trunk (the
 * most contrasting vertical band) inside the region of interest, and converts the trunk's width to
 * millimetres with the card's known width. A photo it cannot read, or one without a card or a clear
 * trunk band, gives NotMeasured.
 */
package org.soldenex.soldenex.measurement

import android.graphics.BitmapFactory
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

sealed class DiameterMeasurement {
    /** What the engine did, step by step; stored with the measurement. */
    abstract val stages: String

    /**
     * [treePolygon] and [cardPolygon] are "x,y;x,y;x,y;x,y" corners in pixels of the upright photo.
     */
    data class Measured(
        val diameterMm: Double,
        val treePolygon: String,
        val cardPolygon: String,
        override val stages: String
    ) : DiameterMeasurement()

    data class NotMeasured(val reason: Reason, override val stages: String) : DiameterMeasurement()

    enum class Reason { UNREADABLE_PHOTO, NO_REFERENCE_CARD, NO_TRUNK, TRUNK_NOT_IN_GUIDE }
}

object TreeMeasurementEngine {
    /** The reference card is an ID-1 card (85.60 x 53.98 mm). */
    private const val CARD_LONG_SIDE_MM = 85.60
    private const val CARD_SHORT_SIDE_MM = 53.98

    private const val MEASURE_MAX_SIDE = 1024
    private const val CLARITY_MAX_SIDE = 512
    private const val CARD_MIN_LUMA = 190
    private const val CARD_MAX_CHROMA = 60
    private const val TRUNK_MIN_CONTRAST = 30.0
    private const val MIN_DIAMETER_MM = 10.0
    private const val MAX_DIAMETER_MM = 3000.0

    // EXIF orientation values (the same numbers as ExifInterface.ORIENTATION_ROTATE_*)
    private const val ROTATE_90 = 6
    private const val ROTATE_180 = 3
    private const val ROTATE_270 = 8

    /**
     * Measures the trunk inside [regionOfInterest], given as fractions (0..1) of the upright photo.
     */
    fun measureDiameter(
        photo: ByteArray,
        exifOrientation: Int,
        regionOfInterest: RectF
    ): DiameterMeasurement {
        val stages = mutableListOf<String>()
        val image = decode(photo, MEASURE_MAX_SIDE)?.upright(exifOrientation)
            ?: return DiameterMeasurement.NotMeasured(
                DiameterMeasurement.Reason.UNREADABLE_PHOTO, "decode:failed"
            )
        stages += "decode:${image.width}x${image.height}/${image.sampleSize}"

        val left = (regionOfInterest.left.coerceIn(0f, 1f) * image.width).toInt()
        val right = (regionOfInterest.right.coerceIn(0f, 1f) * image.width).toInt()
        val top = (regionOfInterest.top.coerceIn(0f, 1f) * image.height).toInt()
        val bottom = (regionOfInterest.bottom.coerceIn(0f, 1f) * image.height).toInt()
        val roi = Box(left, top, right - 1, bottom - 1)
        if (roi.width < 20 || roi.height < 20) {
            stages += "roi:too_small"
            return notMeasured(DiameterMeasurement.Reason.TRUNK_NOT_IN_GUIDE, stages)
        }

        val card = findCard(image, roi)
        if (card == null) {
            stages += "card:not_found"
            return notMeasured(DiameterMeasurement.Reason.NO_REFERENCE_CARD, stages)
        }
        val mmPerPixel = if (card.width >= card.height) {
            CARD_LONG_SIDE_MM / card.width
        } else {
            CARD_SHORT_SIDE_MM / card.width
        }
        stages += "card:${card.width}x${card.height}"

        val trunk = findTrunk(image, roi, card)
        if (trunk is TrunkSearch.Failed) {
            stages += "trunk:${trunk.reason.name.lowercase()}"
            return notMeasured(trunk.reason, stages)
        }
        trunk as TrunkSearch.Found
        val diameterMm = trunk.widthPx * mmPerPixel
        if (diameterMm !in MIN_DIAMETER_MM..MAX_DIAMETER_MM) {
            stages += "trunk:implausible_${diameterMm.roundToInt()}mm"
            return notMeasured(DiameterMeasurement.Reason.NO_TRUNK, stages)
        }
        stages += "trunk:${trunk.widthPx.roundToInt()}px/${trunk.strips}strips"

        val treeBox = Box(trunk.leftPx, roi.top, trunk.rightPx, roi.bottom)
        return DiameterMeasurement.Measured(
            diameterMm = diameterMm,
            treePolygon = treeBox.polygon(image.sampleSize),
            cardPolygon = card.polygon(image.sampleSize),
            stages = stages.joinToString(";")
        )
    }

    /**
     * A photo is clear when it is neither too dark nor washed out and has enough edge detail (the
     * variance of its Laplacian), which a blurred or empty photo lacks.
     */
    fun isPhotoClear(photo: ByteArray): Boolean {
        val image = decode(photo, CLARITY_MAX_SIDE) ?: return false
        if (image.width < 3 || image.height < 3) return false
        val meanLuma = image.luma.average()
        if (meanLuma < 30 || meanLuma > 230) return false
        var sum = 0.0
        var sumOfSquares = 0.0
        var count = 0
        for (y in 1 until image.height - 1) {
            for (x in 1 until image.width - 1) {
                val laplacian = image.lumaAt(x - 1, y) + image.lumaAt(x + 1, y) +
                    image.lumaAt(x, y - 1) + image.lumaAt(x, y + 1) - 4 * image.lumaAt(x, y)
                sum += laplacian
                sumOfSquares += laplacian.toDouble() * laplacian
                count++
            }
        }
        val mean = sum / count
        return sumOfSquares / count - mean * mean >= 10.0
    }

    private fun notMeasured(reason: DiameterMeasurement.Reason, stages: List<String>) =
        DiameterMeasurement.NotMeasured(reason, stages.joinToString(";"))

    /**
     * The largest connected white patch inside the region of interest that is shaped like the card:
     * filled like a rectangle, with sides in about the card's ratio.
     */
    private fun findCard(image: Image, roi: Box): Box? {
        val visited = BooleanArray(image.width * image.height)
        val queue = IntArray(roi.width * roi.height)
        var best: Box? = null
        var bestArea = 0
        for (y in roi.top..roi.bottom) {
            for (x in roi.left..roi.right) {
                val start = y * image.width + x
                if (visited[start] || !image.isCardPixel(start)) continue
                var head = 0
                var tail = 0
                queue[tail++] = start
                visited[start] = true
                val box = Box(x, y, x, y)
                while (head < tail) {
                    val index = queue[head++]
                    val px = index % image.width
                    val py = index / image.width
                    box.include(px, py)
                    for ((nx, ny) in arrayOf(px - 1 to py, px + 1 to py, px to py - 1, px to py + 1)) {
                        if (nx < roi.left || nx > roi.right || ny < roi.top || ny > roi.bottom) continue
                        val next = ny * image.width + nx
                        if (!visited[next] && image.isCardPixel(next)) {
                            visited[next] = true
                            queue[tail++] = next
                        }
                    }
                }
                if (tail > bestArea) {
                    bestArea = tail
                    best = box
                }
            }
        }
        val card = best ?: return null
        val fill = bestArea.toDouble() / (card.width * card.height)
        val ratio = max(card.width, card.height).toDouble() / min(card.width, card.height)
        val bigEnough = bestArea >= max(30, roi.width * roi.height / 1000)
        return card.takeIf { bigEnough && fill >= 0.6 && ratio in 1.2..2.2 }
    }

    private sealed class TrunkSearch {
        class Found(val leftPx: Int, val rightPx: Int, val widthPx: Double, val strips: Int) : TrunkSearch()
        class Failed(val reason: DiameterMeasurement.Reason) : TrunkSearch()
    }

    private class Band(val left: Int, val right: Int) {
        val width get() = right - left + 1
        val centre get() = (left + right) / 2.0
    }

    /**
     * Looks for the trunk in three horizontal strips of the region of interest (leaving out the
     * card's rows): in each, the columns' mean brightness is compared with the strip's median and
     * the most contrasting run of columns is the trunk. At least two strips must agree on where the
     * trunk is; its width is their median width.
     */
    private fun findTrunk(image: Image, roi: Box, card: Box): TrunkSearch {
        val margin = card.height / 4
        val cardRows = (card.top - margin)..(card.bottom + margin)
        val stripHeight = roi.height / 3
        val bands = mutableListOf<Band>()
        var touchesEdge = false
        for (strip in 0 until 3) {
            val rows = (roi.top + strip * stripHeight until roi.top + (strip + 1) * stripHeight)
                .filter { it !in cardRows }
            if (rows.size < 3) continue
            when (val band = findBand(image, roi, rows)) {
                null -> Unit
                else -> if (band.left == 0 || band.right == roi.width - 1) {
                    touchesEdge = true
                } else {
                    bands += band
                }
            }
        }
        if (bands.size < 2) {
            return TrunkSearch.Failed(
                if (touchesEdge) DiameterMeasurement.Reason.TRUNK_NOT_IN_GUIDE
                else DiameterMeasurement.Reason.NO_TRUNK
            )
        }
        val medianCentre = bands.map { it.centre }.sorted()[bands.size / 2]
        val medianWidth = bands.map { it.width }.sorted()[bands.size / 2]
        val tolerance = max(medianWidth * 0.5, 3.0)
        if (bands.any { abs(it.centre - medianCentre) > tolerance }) {
            return TrunkSearch.Failed(DiameterMeasurement.Reason.NO_TRUNK)
        }
        val left = roi.left + (medianCentre - medianWidth / 2.0).roundToInt()
        return TrunkSearch.Found(left, left + medianWidth - 1, medianWidth.toDouble(), bands.size)
    }

    private fun findBand(image: Image, roi: Box, rows: List<Int>): Band? {
        val profile = DoubleArray(roi.width) { column ->
            rows.sumOf { image.lumaAt(roi.left + column, it) }.toDouble() / rows.size
        }
        val smooth = DoubleArray(roi.width) { column ->
            val from = max(0, column - 1)
            val to = min(roi.width - 1, column + 1)
            (from..to).sumOf { profile[it] } / (to - from + 1)
        }
        val background = smooth.sorted()[smooth.size / 2]
        val deviation = DoubleArray(smooth.size) { smooth[it] - background }
        val peak = deviation.indices.maxByOrNull { abs(deviation[it]) } ?: return null
        val contrast = abs(deviation[peak])
        if (contrast < TRUNK_MIN_CONTRAST) return null
        val threshold = max(15.0, contrast / 2)
        val sameSide = { column: Int ->
            deviation[column] * deviation[peak] > 0 && abs(deviation[column]) >= threshold
        }
        var left = peak
        while (left > 0 && sameSide(left - 1)) left--
        var right = peak
        while (right < roi.width - 1 && sameSide(right + 1)) right++
        return Band(left, right).takeIf { it.width >= 3 && it.width <= roi.width * 0.9 }
    }

    private class Box(var left: Int, var top: Int, var right: Int, var bottom: Int) {
        val width get() = right - left + 1
        val height get() = bottom - top + 1

        fun include(x: Int, y: Int) {
            left = min(left, x)
            right = max(right, x)
            top = min(top, y)
            bottom = max(bottom, y)
        }

        fun polygon(scale: Int): String {
            val l = left * scale
            val t = top * scale
            val r = (right + 1) * scale
            val b = (bottom + 1) * scale
            return "$l,$t;$r,$t;$r,$b;$l,$b"
        }
    }

    /**
     * Luma (0..255) and chroma (max - min channel) of each pixel, row by row. [sampleSize] is how
     * many photo pixels one pixel here stands for.
     */
    private class Image(
        val width: Int,
        val height: Int,
        val luma: IntArray,
        val chroma: IntArray,
        val sampleSize: Int
    ) {
        fun lumaAt(x: Int, y: Int) = luma[y * width + x]

        fun isCardPixel(index: Int) = luma[index] >= CARD_MIN_LUMA && chroma[index] <= CARD_MAX_CHROMA

        fun upright(exifOrientation: Int): Image {
            val turned = when (exifOrientation) {
                ROTATE_90, ROTATE_270 -> true
                ROTATE_180 -> false
                else -> return this
            }
            val newWidth = if (turned) height else width
            val newHeight = if (turned) width else height
            val newLuma = IntArray(luma.size)
            val newChroma = IntArray(chroma.size)
            for (y in 0 until newHeight) {
                for (x in 0 until newWidth) {
                    val source = when (exifOrientation) {
                        ROTATE_90 -> (height - 1 - x) * width + y
                        ROTATE_270 -> x * width + (width - 1 - y)
                        else -> (height - 1 - y) * width + (width - 1 - x)
                    }
                    newLuma[y * newWidth + x] = luma[source]
                    newChroma[y * newWidth + x] = chroma[source]
                }
            }
            return Image(newWidth, newHeight, newLuma, newChroma, sampleSize)
        }
    }

    private fun decode(photo: ByteArray, maxSide: Int): Image? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(photo, 0, photo.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        while (max(bounds.outWidth, bounds.outHeight) / sampleSize > maxSide) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.size, options) ?: return null
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        bitmap.recycle()
        val luma = IntArray(pixels.size)
        val chroma = IntArray(pixels.size)
        for (i in pixels.indices) {
            val r = pixels[i] shr 16 and 0xFF
            val g = pixels[i] shr 8 and 0xFF
            val b = pixels[i] and 0xFF
            luma[i] = (r * 299 + g * 587 + b * 114) / 1000
            chroma[i] = max(r, max(g, b)) - min(r, min(g, b))
        }
        return Image(width, height, luma, chroma, sampleSize)
    }
}
