/*
 * Collects top-level helpers and extension functions used across the app: view visibility toggles,
 * a connectivity check and a connectivity flow, number, date and byte formatting, input
 * validation, photo and tree measurement construction, notification and navigation shortcuts, and
 * map geometry. The functions are independent of one another except where one calls another, for
 * example the connectivity flow reusing the one-shot network check, or plot extraction reusing the
 * centroid calculation. Several formatting helpers catch their own parse failures and fall back to
 * a default string, number or timestamp instead of throwing, some after logging to Crashlytics.
 * The navigation helpers write fields on a shared TMViewModel before navigating. Geometry helpers
 * turn LatLng values into Mapbox GeoJSON points in longitude, latitude order.
 */
package org.soldenex.soldenex.util

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageCapture
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.maps.android.SphericalUtil
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.style
import com.mapbox.turf.TurfJoins
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import java.sql.Timestamp
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.text.StringCharacterIterator
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.IllegalFormatConversionException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.QuestionnaireDao
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.models.Photo
import org.soldenex.soldenex.models.PhotoMetaData
import org.soldenex.soldenex.models.TreeMeasurement
import org.soldenex.soldenex.models.UserLocation
import org.soldenex.soldenex.network.models.ActivityPlotDTO
import org.soldenex.soldenex.network.models.BinaryDataDTO
import org.soldenex.soldenex.ui.MainActivity
import org.soldenex.soldenex.ui.common.mapbottomsheet.PlotPolygon
import org.soldenex.soldenex.ui.theme.orange10
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel

/**
 *
 * Provides robust translation support for multilingual contexts.
 *
 * @param langMap A map containing various translations, keyed by a locale identifier.
 * @param lang The desired locale for the translation (e.g., "en-US", "fr-CA").
 * @return The most appropriate translation as a String.
 */
fun getTranslation(
    langMap: Map<String, Any>?,
    lang: String
): String {
    // Check for null map to prevent NullPointerException
    if (langMap == null) return ""

    // Convert to a more type-safe map
    val translations = parseToStringMap(langMap)

    // Extract language part for fallback matching
    val languagePart = lang.split("-").first()

    // Prioritize translations
    return translations[lang] // 1. Exact locale match
        ?: translations.entries.find { it.key.startsWith(languagePart) }?.value // 2. Language match
        ?: translations["en-GB"] // 3. British English
        ?: translations["en"] // 4. Generic English
        ?: "" // 5. Empty string as a last resort
}

/**
 * Turns every value into its toString form, so numbers or nested objects in the map still match.
 * The prefix fallback in getTranslation takes the first key in this map's iteration order: for
 * "fr-CA" with only "fr-FR" present, "fr-FR" is returned.
 */
private fun parseToStringMap(uncontroller: Map<String, Any>): Map<String, String> {
    val translations = mutableMapOf<String, String>()
    uncontroller.forEach { (key, value) ->
        // Convert value to String
        translations[key] = value.toString()
    }
    return translations
}


fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * Defaults to GONE, which also frees layout space; passing false keeps the space with INVISIBLE.
 */
fun View.hideView(completelyDismiss: Boolean = true) {
    if (completelyDismiss)
        visibility = View.GONE
    else
        visibility = View.INVISIBLE
}

fun View.enableView(status: Boolean = true) {
    isEnabled = status
}

fun View.disableView() {
    isEnabled = false
}

/**
 * Counts the network as usable only when the active network reports Wi-Fi, cellular or VPN
 * transport; any other transport returns false on API 23 and above. Older devices use the legacy
 * NetworkInfo availability flag instead.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val networkCapabilities = connectivityManager.activeNetwork

        // A null active network gives null capabilities, which ends here with false.
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false

        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
            else -> false
        }
    } else {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable
    }
}

/**
 * Creates a flow that emits the network availability status.
 * If the API level is 24 or higher, it uses a network callback. Otherwise, it uses a BroadcastReceiver.
 */
fun Context.networkAvailabilityFlow(): Flow<Boolean> = callbackFlow {
    // Each collector registers its own callback or receiver, and awaitClose unregisters it when
    // collection is cancelled.
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Seed the flow with the current status
        trySend(this@networkAvailabilityFlow.isNetworkAvailable())
        // onAvailable emits true without the transport check that isNetworkAvailable applies, so
        // the two sources can disagree for other transports.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // If registration throws, the flow closes with that exception and collectors receive it as
        // a failure.
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch (e: Exception) {
            close(e)
            return@callbackFlow
        }
        awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
    } else {
        // Before API 24 every connectivity broadcast re-runs the full isNetworkAvailable check
        // rather than trusting the broadcast's contents.
        val networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                trySend(this@networkAvailabilityFlow.isNetworkAvailable())
            }
        }
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, filter)
        // Seed the flow with the current status
        trySend(isNetworkAvailable())
        awaitClose { this@networkAvailabilityFlow.unregisterReceiver(networkReceiver) }
    }
}

fun Context.showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

/**
 * Uses powers of 1000. Example: 1,234,567 passes the loop once, becoming 1234 with prefix M, and
 * prints "1.2 MB"; 1500 skips the loop and prints "1.5 kB".
 */
fun humanReadableByteCountSI(dataBytes: Long): String {
    var bytes = dataBytes
    if (-1000 < bytes && bytes < 1000) {
        return "$bytes B"
    }
    val ci = StringCharacterIterator("kMGTPE")
    // The 999950 bound stops values that would round up to "1000.0": 999,950 bytes divides once to
    // 999 and prints "1.0 MB" instead of "1000.0 kB".
    while (bytes <= -999950 || bytes >= 999950) {
        bytes /= 1000
        ci.next()
    }
    // The format has no explicit Locale, so the decimal separator follows the device locale.
    return String.format("%.1f %cB", bytes / 1000.0, ci.current())
}

/**
 * Creates a fresh directory named by the current time to the millisecond under the app's private
 * files directory; two calls in the same millisecond share one directory. The boolean from mkdir
 * is not checked.
 */
fun Fragment.getCameraOutputDirectory(): File {
    val mediaDir =
        File(
            requireContext().filesDir,
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                .format(System.currentTimeMillis())
        ).apply { mkdir() }
    return mediaDir
}

/**
 * Parses the date part in the device's default zone as midnight of that day.
 */
fun getRemaining(leTime: String): String {
    val parsingFormat = SimpleDateFormat("yyyy-MM-dd")

    val future = parsingFormat.parse(leTime.split('T')[0]) // .split('T')[0] : strip the time part if present
    val today = Date()

    val dateDiffMilli = future.time - today.time
    // toDays truncates toward zero, so a due date of today, whose midnight has already passed,
    // gives a fraction above minus one, becomes 0 and is not reported as past due.
    val daysDiff = TimeUnit.MILLISECONDS.toDays(dateDiffMilli)

    if (daysDiff < 0) return "Past due"
    // Zero days (due later today) takes the short branch, so the result is "0 days left".
    return if (daysDiff in 0..7) {
        "$daysDiff " + (if (daysDiff != 1L) "days" else "day") + " left"
    } else {
        // return the full time left like "1 month, 2 weeks, 5 days left"
        val months = (daysDiff / 30).toInt()
        // Months are fixed 30-day blocks. Example: 45 days gives 1 month, 15 left, 2 weeks, 1 day,
        // so "1 month, 2 weeks, 1 day left"; exactly 30 days gives only "1 month left".
        val restForMonths = daysDiff % 30
        val weeks = (restForMonths / 7).toInt()
        val days = (restForMonths % 7).toInt()

        val res = StringBuilder()
        if (months > 0) {
            res.append(
                "$months" + if (months == 1) {
                    " month"
                } else {
                    " months"
                }
            )
        }
        if (weeks > 0) {
            if (res.isNotEmpty()) res.append(", ")
            res.append(
                "$weeks" + if (weeks == 1) {
                    " week"
                } else {
                    " weeks"
                }
            )
        }
        if (days > 0) {
            if (res.isNotEmpty()) res.append(", ")
            res.append("$days" + if (days != 1) " days" else " day")
        }
        res.append(" left")
        res.toString()
    }
}

/**
 * Example: 253.0 mm formats as "25.30 cm". Null or 0.0 returns the not-applicable string, and NaN
 * formats as "NaN", which is caught on the next check.
 */
fun Context.getDBHValue(value: Double?): String {
    try {
        // Values are in mm and are displayed in cm
        val dbh = if (value.toString() != "null" && value != 0.0) {
            String.format(Locale.US, "%.2f", value?.div(10))
        } else {
            return getString(R.string.text_not_applicable)
        }
        if (dbh == "NaN") {
            return getString(R.string.text_not_applicable)
        }
        return "$dbh cm"
    } catch (ex: Exception) {
        logExceptionToCrashlytics(ex.message.toString(), ex)
        return getString(R.string.text_not_applicable)
    }
}

fun Context.getCO2Value(value: String?): String {
    try {
        val co2 = if (value == null || value == "N/A" || value == "NaN") {
            getString(R.string.text_not_applicable)
        } else {
            "${String.format(Locale.US, "%.3f", value.toDouble())} tCO2"
        }
        return co2
    } catch (ex: Exception) {
        logExceptionToCrashlytics(ex.message.toString(), ex)
        return getString(R.string.text_not_applicable)
    }
}

/**
 * Any activity type other than land_survey gets the tree measurement icon.
 */
fun getActivityGuideDrawableId(activityType : String) = if (activityType == "land_survey") R.drawable.ic_land_survey else R.drawable.ic_tree_measurement

fun buildBinaryDataDTO(
    imagePath: String,
    measurementId: String
): BinaryDataDTO {
    return BinaryDataDTO(imagePath, measurementId)
}
/**
 * Runs three DAO queries per page in order. Each list is comma-joined, and the three results are
 * concatenated with no separator between groups. A repeated questionCode overwrites the earlier
 * entry, and a null pageId or questionCode throws.
 */
suspend fun QuestionnaireDao.getQuestionnaireDataMap(pages: List<PageEntity>): Map<String, String> {
    val data = mutableMapOf<String, String>()
    pages.forEach { question ->
        val pageId = question.pageId!!
        val options = getPageAnswers(pageId)
        val inputs = getUserInputs(pageId)
        val photos = getQuestionPhotos(pageId)
        val checkedOptions = options.joinToString { it.toString() }
        val responses = inputs.joinToString { it.toString() }
        val takenPhotos = photos.joinToString { it.toString() }
        data[question.questionCode!!] =
            "$checkedOptions$responses$takenPhotos"
    }
    return data
}

suspend fun ActivityDao.getActivityByEntityId(entityId: Long): ActivityEntity? = this.getActivityEntity(entityId)

/**
 * The dialog cannot be cancelled, so the user must choose update or exit; exit finishes the
 * activity and removes its task.
 */
fun Activity.displayForcedUpdateDialog() {
    val builder = AlertDialog.Builder(this@displayForcedUpdateDialog)
    builder.apply {
        setCancelable(false)
        setTitle(R.string.title_required_update)

        val newVersion = "14.1.86"
        val message = getString(R.string.message_required_update)
        // The string resource is expected to contain one format placeholder for the version text.
        val formattedMessage =
            String.format(message, newVersion)
        setMessage(formattedMessage)
        // Opens the store listing with a generic VIEW intent, leaving the dialog's activity
        // running behind it.
        setPositiveButton(R.string.label_update) { _, _ ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER")
            startActivity(intent)
        }
        setNegativeButton(R.string.label_exit) { _, _ ->
            finishAndRemoveTask()
        }
    }.show()
}

/**
 * computeArea returns square metres, and dividing by 10,000 gives hectares. Example: 12,345.678 m²
 * becomes 1.2345678 and rounds to 1.23457.
 */
fun calculatePolygonArea(coordinates: List<LatLng>): Double {
    return try {
        val area = SphericalUtil.computeArea(coordinates) / 10000
        String.format(Locale.US, "%.5f", area).toDouble()
    } catch (e: NumberFormatException) {
        0.0
    }
}

fun safeConvertStringToDouble(string: String?): Double {
    var targetNumber: Double = 0.0
    if (string != null) {
        targetNumber = try {
            string.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        } catch (e: IllegalFormatConversionException) {
            0.0
        }
    }
    return targetNumber
}

/**
 * Parses as a double and then rounds, so "2.5" gives 3 and "7.2" gives 7; blank or unparseable
 * text gives 0.
 */
fun String.safeToInt(): Int {
    return try {
        if (this.isEmpty() || this.isBlank())
            0
        else
            this.toDouble().roundToInt()
    } catch (e: NumberFormatException) {
        0
    } catch (e: IllegalFormatConversionException) {
        0
    }
}

/**
 * The argument is passed to LocaleListCompat.forLanguageTags, so it may hold one tag or a
 * comma-separated list.
 */
fun changeAppLanguage(language: String) {
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
}

fun logExceptionToCrashlytics(
    message: String,
    exception: Throwable
) {
    // The message is added to the Crashlytics log, and the exception is recorded as a non-fatal
    // report.
    Firebase.crashlytics.apply {
        log(message)
        recordException(exception)
    }
}

fun Context.getNotificationManager(): NotificationManager =
    this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun changeTimestampToHumanReadableText(timestamp: String, locale: String): String? {
    try {
        // The trailing Z is matched as a literal, so the time is read in the formatter's default
        // time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        // The ISO form with a literal 'Z' is tried first. A failed parse returns null, so the
        // space-separated form is tried next.
        val date = sdf.parse(timestamp, ParsePosition(0)) ?: SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).parse(timestamp)
        val newDate = date?.let { Date(it.time) }
        // Both language and country come from the first two characters. Example: "fr-CA" gives
        // language fr and country FR. A locale shorter than two characters throws and is caught
        // below.
        val lang = locale.slice(0..1).lowercase()
        val country = locale.slice(0..1).uppercase()

        val formattedLocale = Locale(lang, country)
        val format = SimpleDateFormat("EEE, d MMM yyyy", formattedLocale)
        return newDate?.let { format.format(it) }
    } catch (e: Exception) {
        // Any failure, including a second parse that does not match, returns the input unchanged
        // rather than null.
        return timestamp
    }
}

// Function to parse ISO string into LocalDate
fun String?.parseIsoDateToLocalDate(): LocalDate? {
    return this?.let {
        try {
            // Instant.parse needs a zone-qualified instant such as one ending in Z. The date is
            // then taken in the device zone, so near midnight it can differ from the UTC date.
            val instant = Instant.parse(it)
            instant.atZone(ZoneId.systemDefault()).toLocalDate()
        } catch (e: Exception) {
            null // Return null if parsing fails
        }
    }
}

/**
 * Marks each failed upload returned by the DAO for upload again before asking the queue what
 * remains to sync, and returns that DAO result.
 */
suspend fun ActivityDao.getQueueItemsToUpload(): Int {
    val items = getFailedUploadsToRetry()
    items.forEach {
        markQueueEntityAsForUpload(it.id)
    }
    return uploadQueueHasItemsToSync()
}

/**
 * Compression runs in a new scope not tied to the caller, so cancelling the caller stops the wait
 * but not the compression and overwrite. The returned path is the original file's, now holding the
 * compressed JPEG.
 */
suspend fun Context.compressPhoto(originalFile: File, imageResolution: Int, imageQuality: Int): String {
    return CoroutineScope(Dispatchers.Default).async {
        // Scales toward the given square resolution and re-encodes as JPEG at the given quality.
        val compressedFile = Compressor.compress(this@compressPhoto, originalFile) {
            resolution(imageResolution, imageResolution)
            quality(imageQuality)
            format(Bitmap.CompressFormat.JPEG)
        }
        // Replace the original file with the compressed one
        withContext(Dispatchers.IO) {
            compressedFile.copyTo(originalFile, overwrite = true)
        }
        originalFile.absolutePath
    }.await()
}

// Helper function to show dialog options
fun Fragment.showTreeSurveyActivityOptions(onContinue: DialogInterface.OnClickListener, onFinish: DialogInterface.OnClickListener) {
    val alertDialogBuilder = AlertDialog.Builder(requireContext())

    alertDialogBuilder.apply {
        // Set title and description
        setTitle(R.string.continue_or_finish)
        setMessage(R.string.continue_or_finish_description)

        // Both button listeners come from the caller, so this helper holds no survey logic of its
        // own.
        setPositiveButton(R.string.continue_, onContinue)
        setNegativeButton(R.string.finish, onFinish)
    }

    // Create and show the dialog
    alertDialogBuilder.create()
    alertDialogBuilder.show()
}

/**
 * A null entityAndJson returns before the view model or navigation is touched.
 */
suspend fun Fragment.finishTreeSurveyActivity(
    tmViewModel: TMViewModel,
    entityAndJson: ActivityEntityAndJson?,
    inventoryId: Long
) {
    if (entityAndJson == null) return
    // The view model fields are set before the summary lookup, and the lookup uses the view
    // model's currentActivityId.
    tmViewModel.inventoryId = inventoryId
    tmViewModel.activityEntityAndJson = entityAndJson
    val questionnaire = tmViewModel.getTreeMeasurementPostQuestionnaireSummary(tmViewModel.currentActivityId)

    // With no post questionnaire the user goes straight to the inventory summary; otherwise the
    // questionnaire screen gets the summary as its next destination with empty arguments.
    if (questionnaire == null) {
        findNavController().navigate(R.id.inventorySummaryFragment)
    } else {
        findNavController().navigate(
            R.id.questionnaireFragment, bundleOf(
                "questionnaireId" to questionnaire.questionnaire?.questionnaire?.questionnaireId,
                "nextDestination" to R.id.inventorySummaryFragment,
                "nextDestinationArgs" to bundleOf()
            )
        )
    }
}

/**
 * Removes only the image file; the PhotoEntity itself is left unchanged, and the result of delete
 * is ignored.
 */
fun PhotoEntity.deletePhotoAtPath() {
    val imageFile = File(imagePath)
    if (imageFile.exists()) {
        imageFile.delete()
    }
}

/**
 * Any parse failure, including a null result from parse, yields the current time instead of an
 * error, so bad input looks like a fresh timestamp.
 */
fun getTimestampFromFormattedString(timestampString: String): Timestamp {
    return try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val date = dateFormat.parse(timestampString)
        Timestamp(date!!.time)
    } catch (e: Exception) {
        Timestamp(System.currentTimeMillis())
    }
}

fun getCurrentTimestamp(): String {
    // Month-first pattern in the device's default locale and zone.
    return SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().time)
}

fun Timestamp.isWithinLast24Hours(): Boolean {
    // Compares against 86,400,000 ms. A timestamp in the future gives a negative difference and
    // also returns true.
    return Timestamp(System.currentTimeMillis()).time - time <= 24 * 60 * 60 * 1000
}

fun getImageDimensions(filePath: String): Point? {
    return try {
        // inJustDecodeBounds reads only the image header, so no pixel memory is allocated and
        // decodeFile returns null while filling outWidth and outHeight.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(filePath, options)
        val width = options.outWidth
        val height = options.outHeight
        // An unreadable file leaves the dimensions non-positive, so null is returned.
        if (width > 0 && height > 0)
            Point(width, height)
        else
            null
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        null
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }
}

fun Toolbar.setUpSOLDENEXToolbar(onBack: () -> Unit, onExit: () -> Unit) {
    setNavigationIcon(R.drawable.ic_back_icon)
    inflateMenu(R.menu.main_menu)
    setNavigationOnClickListener {
        onBack.invoke()
    }
    // Only the exit item is consumed; any other item returns false and is left unhandled here.
    setOnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
            R.id.exit_btn -> {
                onExit.invoke()
                true
            }

            else -> false
        }
    }
}

fun String.hasSpecialCharacters(): Boolean {
    // One character from the set is enough. Hyphens, spaces and digits are not in it, so
    // "Jean-Luc" passes while "O'Brien" fails on the apostrophe.
    val specialCharactersPattern = Regex("[!@#$%^&*()_+\\[\\]{};':\"\\\\|,.<>/?]+")
    return specialCharactersPattern.containsMatchIn(this)
}

/**
 * Needs at least two characters, not all blank, with no character from the special set: "a" fails
 * and "ab" passes.
 */
fun isFormInputValid(input: String): Boolean {
    // Check for empty strings
    if (input.isEmpty() || input.isBlank()) {
        return false
    }

    // Check length constraints
    if (input.length < 2) {
        return false
    }

    // Check for disallowed characters
    if (input.hasSpecialCharacters()) {
        return false
    }

    // If all checks pass, input is valid
    return true
}

/**
 * Length counts every character, separators included. Plus signs and parentheses are in the
 * special set, so "+441234567" and "(555) 1234" fail, while "555 1234" passes.
 */
fun isPhoneNumberValid(input: String): Boolean {
    // Check for empty strings
    if (input.isEmpty() || input.isBlank()) {
        return false
    }

    // Check length constraints
    if (input.length < 7) {
        return false
    }

    // Check for disallowed characters
    if (input.hasSpecialCharacters()) {
        return false
    }

    // If all checks pass, input is valid
    return true
}

fun cleanE161PhoneNumber(phoneNumber: String): String {
    // Use a regular expression to remove spaces, dashes, parentheses and braces
    val cleanedNumber = phoneNumber.replace(Regex("[\\s-(){}]"), "")

    // Check if the cleaned number starts with "0" and remove it if present
    return if (cleanedNumber.startsWith("0"))
        // Only one leading zero is removed, so a number starting "00" keeps one zero.
        cleanedNumber.removePrefix("0")
    else
        cleanedNumber
}

/**
 * Appends the whole source, then styles and annotates only the first occurrence of segment. If
 * segment is absent, indexOf returns -1 and both ranges start at -1.
 */
fun attachLink(source : String, segment : String, link : String) : AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(source)
    val startIndex = source.indexOf(segment)
    val endIndex = startIndex + segment.length
    builder.addStyle(
        style = SpanStyle(
            color = orange10,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        ),
        start = startIndex,
        end = endIndex
    )

    // Click handling must read annotations with this same tag to recover the link.
    builder.addStringAnnotation(
        tag = "",
        annotation = link,
        start = startIndex,
        end = endIndex
    )

    return builder.toAnnotatedString()
}

fun NavController.clearBackStack(fragmentManager: FragmentManager) {
    val backStackCount = fragmentManager.backStackEntryCount
    // The range is inclusive, so this pops backStackEntryCount + 1 times: 3 entries give 4 pops.
    for (i in 0..backStackCount) popBackStack()
}

fun Fragment.initTreeMeasurementActivity(
    tmViewModel: TMViewModel,
    activityEntityAndJson: ActivityEntityAndJson,
    inventoryId: Long?
) {
    // Only tree_survey uses the passed inventoryId, and there it must not be null; every other
    // type stores -1.
    val isTreeSurvey = activityEntityAndJson.json?.dto?.activityTemplate?.activityType == "tree_survey"
    val nextId = if (isTreeSurvey) inventoryId!! else -1L

    tmViewModel.inventoryId = nextId
    tmViewModel.activityEntityAndJson = activityEntityAndJson
    // The camera permission screen receives a flag telling it which flow to enter once permissions
    // are granted.
    findNavController().navigate(
        R.id.requestCameraFragment, bundleOf(
            "afterPermissions" to if (isTreeSurvey) "tree_survey" else "one_tree"
        )
    )
}

fun Context.updateNotificationBadge(count : Int){
    val unfinishedActivitiesTitle = getString(R.string.unfinished_activities_title)
    val body = getString(R.string.unfinished_activities_notification_message, count.toString())
    val extras = Bundle()
    extras.putString("title", unfinishedActivitiesTitle)
    extras.putString("body", body)
    // The pending intent deep-links into MainActivity's navigation graph at the guide screen,
    // carrying the same title and body as arguments.
    val pendingIntent = NavDeepLinkBuilder(this)
        .setComponentName(MainActivity::class.java)
        .setGraph(R.navigation.nav_graph)
        .setDestination(R.id.guideFragment)
        .setArguments(extras)
        .createPendingIntent()
    NotificationHelper.showUnfinishedActivitiesNotification(
        R.mipmap.ic_launcher,
        unfinishedActivitiesTitle,
        body,
        pendingIntent,
        3,
        this,
        count
    )
}

fun Context.sendStackDataNotification() {
    val title = getString(R.string.text_pending_upload_title)
    val body = getString(R.string.txt_pending_upload_description)
    val extras = Bundle()
    extras.putString("title", title)
    extras.putString("body", body)
    // Same deep-link pattern as the unfinished-activities notification, but the destination is the
    // re-upload screen.
    val pendingIntent = NavDeepLinkBuilder(this)
        .setComponentName(MainActivity::class.java)
        .setGraph(R.navigation.nav_graph)
        .setDestination(R.id.reUploadFragment)
        .setArguments(extras)
        .createPendingIntent()
    NotificationHelper.showStackDataNotification(
        R.mipmap.ic_launcher,
        title,
        body,
        pendingIntent,
        7,
        this
    )
}

/**
 * Returns true when the system says a rationale should be shown for at least one permission; an
 * empty array returns false.
 */
fun Activity.anyPermissionPermanentlyDenied(permissions: Array<out String>): Boolean {
    return permissions.any {
        ActivityCompat.shouldShowRequestPermissionRationale(this, it)
    }
}

/**
 * Example: 3725 gives "1 hrs 2 min 5 secs", 3600 gives "1 hrs" and 0 gives "0 secs", since seconds
 * are printed whenever hours and minutes are both zero.
 */
fun Long.friendlyTimeFromSeconds(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60

    val sb = StringBuilder()
    if (hours > 0) sb.append("$hours hrs ")
    if (minutes > 0) sb.append("$minutes min ")
    if (seconds > 0 || (hours == 0L && minutes == 0L)) sb.append("$seconds secs")

    return sb.toString().trim() // Remove trailing space if any
}

/**
 * The rate is bytes per whatever unit elapsedTime uses; a zero or negative time gives 0.0 instead
 * of dividing.
 */
fun calculateUploadSpeed(elapsedTime: Long, bytesSynced: Long): Double {
    return if (elapsedTime > 0) {
        abs(bytesSynced.toDouble() / elapsedTime)
    } else {
        0.0
    }
}

/**
 * Example: 1,000,000 remaining bytes at 250,000 per unit gives 4. A speed of zero returns 0 rather
 * than an infinite estimate.
 */
fun calculateTimeLeft(uploadSpeedBps: Double, remainingBytes: Long): Long {
    return if (uploadSpeedBps > 0) {
        abs((remainingBytes / uploadSpeedBps).toLong())
    } else {
        0
    }
}

/**
 * A null receiver gives an empty string. The format has no explicit Locale, so the decimal
 * separator follows the device.
 */
fun Float?.format(decimalPlaces: Int): String {
    return this?.let { value ->
        "%.${decimalPlaces}f".format(value)
    }.orEmpty()
}

fun MapboxMap.loadOutdoorStyles() {
    // The empty style block adds no layers or sources beyond the outdoors style itself.
    this.loadStyle(style("mapbox://styles/mapbox/outdoors-v12") {
    })
}

fun Timestamp.toIsoString(): String {
    // ISO_INSTANT always prints in UTC with a trailing Z.
    return DateTimeFormatter.ISO_INSTANT.format(this.toInstant())
}

/**
 * Counts entries that have both a species and a diameter and returns true at each exact multiple
 * of the threshold. Example: threshold 5 gives true for 5 or 10 counted and false for 7. A
 * non-empty list with 0 counted also returns true, while an empty list returns false.
 */
fun List<TMEntity>.isGroundCoverPhotoNext(acceptedTreesThreshold: Int): Boolean {
    require(acceptedTreesThreshold > 0) { "acceptedTreesThreshold must be greater than 0" }

    if (isEmpty()) return false

    val successfulMeasurements = count { it.specie != null && it.treeDiameter != null }

    return successfulMeasurements % acceptedTreesThreshold == 0
}

fun createTreeMeasurement(
    diameter: Double?,
    treePolygon: String?,
    cardPolygon: String?,
    algoStages: String?,
    inventoryId: Long?,
    activityId: Long,
    activityUUID: UUID?,
    duration : Long,
    measurementType : String
): TreeMeasurement {
    // Each call draws a new random UUID for the measurement; the remaining null arguments are left
    // for later stages to fill.
    return TreeMeasurement(
        null,
        UUID.randomUUID(),
        activityId,
        inventoryId,
        activityUUID,
        diameter,
        null,
        null,
        duration,
        measurementType,
        treePolygon,
        cardPolygon,
        null,
        null,
        algoStages,
        null,
        null,
        null,
        null,
        null,
        null
    )
}

/**
 * The capture time is the moment this runs, in ISO UTC form. Image dimensions become
 * "width,height", or null when unknown.
 */
fun createPhoto(
    imagePath : String,
    location: UserLocation?,
    gpsAccuracy: Float,
    gpsBearing: Float,
    flashlight: Boolean,
    imageResolution : Point?,
    measurementUUID: UUID?,
    treeMeasurementId : Long? = 0,
    imageType : String
) = Photo(
    null,
    treeMeasurementId,
    UUID.randomUUID(),
    measurementUUID,
    imagePath,
    imageType,
    PhotoMetaData(
        Timestamp(System.currentTimeMillis()).toIsoString(),
        imageResolution?.let { "${it.x},${it.y}" },
        location,
        gpsAccuracy,
        gpsBearing,
        null,
        null,
        null,
        flashlight
    )
)

fun ImageCapture.setFlashMode(cameraFlashOn : Boolean) {
    this.flashMode = if (cameraFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
}

/**
 * Expects space-separated tokens such as "U+0041 U+0042", which gives "AB". A token that is not
 * hex after removing "U+", including an empty token from a double space, throws.
 */
fun String.convertToUnicode(): String {
    return this.split(" ")
        .map { it.replace("U+", "").toInt(16) }
        .toIntArray()
        .let { codePoints -> String(codePoints, 0, codePoints.size) }
}

fun LatLng.liesInNoneOfThePolygons(polygons: List<List<LatLng>>): Boolean {
    // An empty polygon list returns true.
    return polygons.none { isInPolygon(it) }
}

/**
 * Builds one outer ring with no holes from the list. GeoJSON points are longitude first, the
 * reverse of LatLng's constructor order.
 */
fun LatLng.isInPolygon(polygon: List<LatLng>): Boolean {
	val point = com.mapbox.geojson.Point.fromLngLat(longitude, latitude)
	val polyPoints = polygon.map {
		com.mapbox.geojson.Point.fromLngLat(it.longitude, it.latitude)
	}
	val polygonTurf = Polygon.fromLngLats(listOf(polyPoints))
	return TurfJoins.inside(point, polygonTurf)
}

fun Context.sendEmailToSupportTeam(subject: String) {
    try {
        val recipientAddress = arrayOf("support@company.example")
        // SENDTO with a mailto URI limits handlers to email apps; when none is installed, the
        // catch shows a toast.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, recipientAddress)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, getString(R.string.email_app_error), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Example: "hELLO wORLD" becomes "Hello world"; only the very first character is upper-cased.
 */
fun capitalizeFirstAndSmallCaps(input: String): String {
    if (input.isEmpty()) return input
    val first = input.take(1).uppercase()
    val remaining = input.drop(1).lowercase()
    return first + remaining
}

// Splits the first URL out of the text and returns the remaining text and the URL.
fun splitTextAndUrl(text: String): Array<String> {
    val urlRegex =
        Regex("(https?://(?:www\\.)?[a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b[-a-zA-Z0-9()@:%_\\+.~#?&//=]*)")
    val matchResult = urlRegex.find(text)
    return if (matchResult != null) {
        val url = matchResult.value
        // replace removes every occurrence of the matched URL text, not only the first match.
        val textWithoutUrl = text.replace(url, "").trim()
        arrayOf(textWithoutUrl, url)
    } else {
        // Without a URL the second element is empty and the first is the trimmed text.
        arrayOf(text.trim(), "")
    }
}

/**
 * Each inner list becomes one ring of GeoJSON points in longitude, latitude order.
 */
private fun mapPlotPolygons(it: ActivityPlotDTO): List<List<com.mapbox.geojson.Point>> {
    return it.polygon.polygons.map { polygon ->
        polygon.map { point ->
            com.mapbox.geojson.Point.fromLngLat(point.longitude, point.latitude)
        }
    }
}

/**
 * A null plot name becomes "n/a". The centroid is taken from the first polygon only, so a plot
 * with no polygons throws on the index.
 */
fun ActivityPlotDTO.extractPlotPolygons(): PlotPolygon {
    return PlotPolygon(
        coordinates = mapPlotPolygons(this),
        plotId = this.id,
        plotName = this.plotName ?: "n/a",
        centroid = mapPlotPolygons(this).getPolygonCentroids()[0]
    )
}

/**
 * A polygon whose centroid cannot be computed falls back to the point at longitude 0, latitude 0.
 */
private fun List<List<com.mapbox.geojson.Point>>.getPolygonCentroids(): List<com.mapbox.geojson.Point> {
    return map { polygon ->
        getPolygonCentroid(polygon) ?: com.mapbox.geojson.Point.fromLngLat(0.0, 0.0)
    }
}

/**
 * Shoelace centroid on raw degrees treated as flat coordinates. The signed area cancels in the
 * division, so either winding order works. Example: the unit square (0,0),(1,0),(1,1),(0,1) has
 * area 1, both sums are 3, and 3 divided by 6 gives (0.5, 0.5).
 */
fun getPolygonCentroid(polygon: List<com.mapbox.geojson.Point>): com.mapbox.geojson.Point? {
    var area = 0.0
    var centroidX = 0.0
    var centroidY = 0.0
    val n = polygon.size

    for (i in 0 until n) {
        val current = polygon[i]
        val next = polygon[(i + 1) % polygon.size] // Wrap around for the last vertex

        val crossProduct = current.longitude() * next.latitude() - next.longitude() * current.latitude()
        area += crossProduct
        centroidX += (current.longitude() + next.longitude()) * crossProduct
        centroidY += (current.latitude() + next.latitude()) * crossProduct
    }

    // Finalize area and centroid
    area /= 2.0

    // A degenerate or empty polygon has area 0, so these divisions yield NaN or infinity; neither
    // passes the range check below, so null is returned.
    centroidX /= (6 * area)
    centroidY /= (6 * area)

    return if (centroidY in -90.0..90.0 && centroidX in -180.0..180.0) {
        com.mapbox.geojson.Point.fromLngLat(centroidX, centroidY) // Longitude, Latitude
    } else {
        null // Return null if values are invalid
    }
}

/**
 * Example: 200 initial and 50 remaining gives 150 / 200 × 100 = 75. When both values are 0 the
 * result is NaN, which toInt turns into 0.
 */
fun calculateSyncPercentage(initialBytesTotal: Long, currentBytesTotal: Long): Int {
    return (((initialBytesTotal - currentBytesTotal).toDouble() / initialBytesTotal) * 100.0).toInt()
}
