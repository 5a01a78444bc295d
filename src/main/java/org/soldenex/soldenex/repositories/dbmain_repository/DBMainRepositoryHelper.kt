/*
 * Turns the app's local database contents into semicolon-separated CSV text and uploads it to a
 * per-user folder in Firebase Storage, together with a build-info JSON, the log file and, through
 * uploadQueueBinaries, queued binary files. uploadDiagnostics first checks that a phone number and
 * a username are stored. It then sets the shared uploadFolderPath from the current date, the
 * upload type and a per-user folder name, and runs five export routines at the same time. Each
 * export calls paginationLoop, whose callback has a page class of this package build one page of
 * rows, and appends that text to a local buffer. The finished buffer is sent through
 * uploadCsvString. Every upload path reads uploadFolderPath, so the export methods only work after
 * uploadDiagnostics has set it.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import android.content.Context
import android.net.Uri
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ktx.storage
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.sql.Timestamp
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.LandSurveyDao
import org.soldenex.soldenex.db.dao.MeasurementDao
import org.soldenex.soldenex.db.dao.QuestionnaireDao
import org.soldenex.soldenex.db.models.UploadQueueEntity
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.network.models.BinaryDataDTO
import org.soldenex.soldenex.util.LogHelper
import org.soldenex.soldenex.util.isWithinLast24Hours
import org.soldenex.soldenex.util.logExceptionToCrashlytics

/**
 * The DAOs are internal, so code elsewhere in the module can reach them, such as the page classes
 * that are handed this helper as their first argument.
 */
class DBMainRepositoryHelper(
    private val protoPreferences: DatastorePreferences,
    internal val activityDao: ActivityDao,
    internal val questionnaireDao: QuestionnaireDao,
    internal val landSurveyDao: LandSurveyDao,
    internal val measurementDao: MeasurementDao,
    private val context: Context

) {

    /**
     * Storage client bound to one fixed bucket; every reference created below is resolved inside
     * it.
     */
    private val firebaseStorage = Firebase.storage("gs://storage-bucket.example")
    /**
     * Only uploadDiagnostics assigns this. Because it is lateinit, any upload method called before
     * that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var uploadFolderPath: String

    /**
     * One segment of the upload path; it keeps this initial value unless setUploadType is called
     * before uploadDiagnostics builds the path.
     */
    private var uploadType = "auto_diagnostics"

    fun setUploadType(uploadType: String) {
        this.uploadType = uploadType
    }

    /**
     * Returns 1 once all five export jobs have finished. Returns 2 when no phone number or
     * username is stored, or when an IOException escapes. Any other exception is not caught here
     * and reaches the caller.
     */
    suspend fun uploadDiagnostics(): Int = try {
        // 1: upload complete, 2: skipped or failed
        //early exit if there is no phone number or username
        val phoneNumber = protoPreferences.getCurrentUserPhoneNumber()
        if (phoneNumber.isNotBlank()) {
            val username = protoPreferences.getUsername()
            if (username.isNotBlank()) {
                // The date segments come from the current calendar, while the last segment may
                // reuse an older timestamp (see getUploadFolderName).
                val (monthYear, dateMonth) = getMonthAndDate()
                val uploadFolderName = getUploadFolderName()

                // Example: month 3, day 5 and type auto_diagnostics give
                // diagnostics/03-<year>/05-03/auto_diagnostics/<folder name>.
                uploadFolderPath = "diagnostics/$monthYear/$dateMonth/$uploadType/$uploadFolderName"

                // withContext returns only after every async started in its block completes. The
                // five exports therefore run concurrently on the IO dispatcher and have already
                // finished when awaitAll runs. A child that fails cancels its siblings, and its
                // exception surfaces from withContext.
                val uploadJobs = withContext(Dispatchers.IO) {
                    listOf(
                        async { uploadActivities() },
                        async { uploadMeasurementsAndPhotos() },
                        async { uploadQuestionnaires() },
                        async { uploadQueue() },
                        async { uploadBuildInformation() }
                    )
                }
                uploadJobs.awaitAll()
                1
            } else {
                2
            }
        } else {
            2
        }
    } catch (e: IOException) {
        2
    }

    /**
     * Month and day are padded to two digits and the year is not, so month 3 and day 5 give
     * "03-<year>" and "05-03".
     */
    private fun getMonthAndDate(): Pair<String, String> {
        val calendar = Calendar.getInstance()

        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1  // Calendar.MONTH is zero-based
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        val currentMonthYearFormatted = String.format("%02d-%d", currentMonth, currentYear)
        val currentDayMonthFormatted = String.format("%02d-%02d", currentDay, currentMonth)
        return Pair(currentMonthYearFormatted, currentDayMonthFormatted)
    }

    /**
     * Returns phone_username_timestamp. When isWithinLast24Hours accepts the stored timestamp,
     * that timestamp is reused, so repeated runs share one folder name. Otherwise the current time
     * is stored and used. java.sql.Timestamp's toString puts the date, the time with colons and a
     * fraction into the name.
     */
    internal suspend fun getUploadFolderName(): String {
        val oldTimeStamp = protoPreferences.getLatestDiagnosticsTimestamp()
        return if (oldTimeStamp.isWithinLast24Hours()) {
            val phoneNumber = protoPreferences.getCurrentUserPhoneNumber()
            val username = protoPreferences.getUsername()
            "${phoneNumber}_${username}_$oldTimeStamp"
        } else {
            val timestamp = Timestamp(System.currentTimeMillis())
            // The new value is stored before the name is built, so a later call that accepts it
            // produces this same folder name.
            protoPreferences.setLatestDiagnosticsTimestamp(timestamp)
            val phoneNumber = protoPreferences.getCurrentUserPhoneNumber()
            val username = protoPreferences.getUsername()
            "${phoneNumber}_${username}_$timestamp"
        }
    }

    /**
     * Exports the upload queue table as CSV, then starts an upload of the log file. Neither
     * storage task is awaited, so the method returns as soon as both have been started.
     */
    internal suspend fun uploadQueue() {
        val headers =
            "id;activityId;uploadJson;dataBytes;type;forUpload;retryCount"
        // contents is captured by the callback. paginationLoop calls the callback sequentially, so
        // rows are appended in page order after the header line.
        var contents = headers + "\n"

        paginationLoop { limit: Int, offset: Int ->
            uploadQueuePage(limit, offset) { pageContent ->
                contents += pageContent
            }
        }
        uploadCsvString(contents, "upload-queue.csv")
        //also upload the logs file

        try {
            // Only FileNotFoundException is caught here. Any other exception from LogHelper or the
            // storage call propagates to uploadDiagnostics, where only IOException becomes the
            // result 2.
            val logsTextFile = LogHelper(context).logsTextFile
            val fileReference =
                firebaseStorage.getReference("$uploadFolderPath/${logsTextFile.name}")
            fileReference.putFile(Uri.fromFile(logsTextFile))
        } catch (e: FileNotFoundException) {
            logExceptionToCrashlytics("Logs File Upload Error", e)
        }
    }

    // Requests pages of 20 until a page comes back with fewer entries
    internal suspend fun paginationLoop(iterator: suspend (limit: Int, offset: Int) -> Int) {
        var offset = 0
        val limit = 20
        // Example: with 45 rows, calls at offsets 0, 20 and 40 return 20, 20 and 5, and the loop
        // ends after the third call. With exactly 40 rows, the third call at offset 40 returns 0
        // and ends it. The loop ends only when the callback reports fewer rows than the limit.
        do {
            val result = iterator(limit, offset)
            offset += limit
        } while (result == limit)
    }

    /**
     * Sends the text as UTF-8 bytes to uploadFolderPath/fileName; a name containing "/", such as
     * questionnaires/pages.csv, lands in a subfolder. putBytes starts the task, and this method
     * returns without waiting for it.
     */
    private fun uploadCsvString(csvString: String, fileName: String) {
        val storage = firebaseStorage.getReference("$uploadFolderPath/$fileName")
        storage.putBytes(csvString.toByteArray())
    }

    /**
     * Writes three files in order: the paged activity JSON rows, all activity records, and the
     * forest inventories.
     */
    internal suspend fun uploadActivities() {
        val jsonHeaders = "jsonId;activityJson"
        var jsonContents = jsonHeaders + "\n"

        paginationLoop { limit: Int, offset: Int ->
            uploadActivitiesPage(limit, offset) { pageContent ->
                jsonContents += pageContent
            }
        }
        uploadCsvString(jsonContents, "activity-json.csv")

        val activityHeaders =
            "activityId;activityUUID;activityRemoteId;inProgress;isComplete;startDate;endDate;syncDate;measurementCount;inconsistenciesResolved"
        var activityContents = activityHeaders + "\n"

        // Loaded in a single call rather than paged, so every activity row is held in memory while
        // its CSV is built.
        val activityEntities = activityDao.getActivitiesSync()

        for (act in activityEntities) {
            with(act) {
                activityContents += "$activityId;$activityUUID;$jsonId;$inProgress;$isComplete;$startDate;$endDate;$syncDate;$measurementCount;$inconsistenciesResolved\n"
            }
        }

        uploadCsvString(activityContents, "activity-records.csv")

        val invHeader = "forestInventoryId;activityId;status"
        var invContent = invHeader + "\n"
        val forestInv = measurementDao.getForestInventories()

        for (inv in forestInv) {
            with(inv) {
                invContent += "$forestInventoryId;$activityId;$status\n"
            }
        }
        uploadCsvString(invContent, "forest-inventories.csv")
    }

    /**
     * Writes tree measurements, land surveys and photo metadata as three CSVs, one after another,
     * each built by its own pagination loop.
     */
    internal suspend fun uploadMeasurementsAndPhotos() {
        //Upload tree Measurements
        val treeMeasurementHeaders =
            "treeMeasurementId;activityId;forestInventoryId;measurementUUID;treeDiameter;specie;manualSpecies;duration;measurement_type;treePolygon;cardPolygon;carbonDioxide;manualDiameter;stages;treeHealth;manualHeightMm;comment"
        var treeMeasurementContents = treeMeasurementHeaders + "\n"

        paginationLoop { limit: Int, offset: Int ->
            uploadTreeMeasurementsPage(limit, offset) { pageContent ->
                treeMeasurementContents += pageContent
            }
        }
        uploadCsvString(treeMeasurementContents, "tree-measurements.csv")

        //Upload land Surveys
        val landSurveyHeaders =
            "surveyId;activityId;measurementId;activityUUID;sequenceNumber;isCompleted"
        var landSurveyContents = landSurveyHeaders + "\n"

        paginationLoop { limit: Int, offset: Int ->
            uploadLandSurveysPage(limit, offset) { pageContent ->
                landSurveyContents += pageContent
            }
        }

        uploadCsvString(landSurveyContents, "land-surveys.csv")

        //upload photos
        val photoHeaders =
            "photoId;surveyId;treeMeasurementId;photoUUID;measurementUUID;imagePath;imageType;timestamp;resolution;gpsCoordinates;gpsAccuracy;stepsTaken;azimuth;cameraOrientation;flashLight"
        var photoContents = photoHeaders + "\n"

        paginationLoop { limit: Int, offset: Int ->
            uploadPhotosPage(limit, offset) { pageContent ->
                photoContents += pageContent
            }
        }
        uploadCsvString(photoContents, "photos.csv")
    }

    /**
     * Uploads three build fields written into the code as literals. Gson serializes the map as one
     * JSON object with the keys versionCode, versionName and buildType, sent through the same byte
     * upload as the CSVs.
     */
    internal suspend fun uploadBuildInformation() {
        val versionCode = 158
        val versionName = "14.1.86"
        val buildVariant = "release"

        val buildInfo = mapOf(
            "versionCode" to versionCode,
            "versionName" to versionName,
            "buildType" to buildVariant
        )

        uploadCsvString(Gson().toJson(buildInfo), "build-info.json")
    }

    /**
     * Writes six CSVs under a questionnaires/ subfolder, each from its own pagination loop:
     * questionnaire records, pages, user inputs, question photos, options and the page-option link
     * table.
     */
    internal suspend fun uploadQuestionnaires() {
        val questionnaireRecordsHeader =
            "questionnaireId;activityId;questionnaireRemoteId;projectId;type;isCompleted"
        var questionnaireRecordContents = questionnaireRecordsHeader + "\n"

        paginationLoop { limit: Int, offset: Int ->
            questionnairesPage(limit, offset) { pageContent ->
                questionnaireRecordContents += pageContent
            }
        }

        uploadCsvString(
            questionnaireRecordContents,
            "questionnaires/questionnaire-records.csv"
        )

        val pagesHeader =
            "pageId;questionnaireId;pageType;questionCode;header;description;mandatory"

        var questionnairePages = pagesHeader + "\n"

        paginationLoop { limit: Int, offset: Int ->
            pagesPage(limit, offset) { pageContent ->
                questionnairePages += pageContent
            }
        }

        uploadCsvString(
            questionnairePages,
            "questionnaires/pages.csv"
        )

        val userInputHeader = "inputId;pageId;questionnaireId;userResponse;description;isMandatory"
        var userInputsContent = userInputHeader + "\n"

        paginationLoop { limit: Int, offset: Int ->
            userInputsPage(limit, offset) { pageContent ->
                userInputsContent += pageContent
            }
        }

        uploadCsvString(
            userInputsContent,
            "questionnaires/user-inputs.csv"
        )

        val imageDescriptionsHeader = "pageId;questionnaireId;photoPath;description;isMandatory"
        var imageDescriptionsContent = imageDescriptionsHeader + "\n"

        paginationLoop { limit: Int, offset: Int ->
            questionPhotosPage(limit, offset) { pageContent ->
                imageDescriptionsContent += pageContent
            }
        }

        uploadCsvString(
            imageDescriptionsContent,
            "questionnaires/question-photos.csv"
        )

        val optionsHeader = "optionId;pageId;code;isSelected;title"
        var optionsContent = optionsHeader + "\n"

        paginationLoop { limit: Int, offset: Int ->
            optionsPage(limit, offset) { pageContent ->
                optionsContent += pageContent
            }
        }

        uploadCsvString(
            optionsContent,
            "questionnaires/options.csv"
        )

        val pageOptionCrossRefHeader = "pageId;optionId"
        var pageOptionCrossRefContent = pageOptionCrossRefHeader + "\n"

        paginationLoop { limit: Int, offset: Int ->
            pageOptionCrossRefsPage(limit, offset) { pageContent ->
                pageOptionCrossRefContent += pageContent
            }
        }

        uploadCsvString(
            pageOptionCrossRefContent,
            "questionnaires/page-option-cross-ref.csv"
        )
    }

    /**
     * Walks the upload queue in pages of 20 and uploads the file of each binary_upload entry. It
     * is not one of the jobs started by uploadDiagnostics, but it still needs uploadFolderPath to
     * be set. Each page reports all of its rows, binary or not, so paging goes on while pages are
     * full.
     */
    internal suspend fun uploadQueueBinaries() {
        paginationLoop { limit: Int, offset: Int ->
            uploadQueueBinaryPage(limit, offset)
        }
    }

    internal suspend fun UploadQueueEntity.uploadBinary() {
        var isComplete = false
        val binaryData = Gson().fromJson(uploadJson, BinaryDataDTO::class.java)
        val file = File(binaryData.file)
        try {
            firebaseStorage.getReference("$uploadFolderPath/binaryFiles/${file.name}")
                .putFile(Uri.fromFile(file))
                .addOnCompleteListener {
                    isComplete = true
                }
        } catch (e: FileNotFoundException) {
            logExceptionToCrashlytics("Binary file upload error", e)
            isComplete = true
        }

        // Polls every two seconds until the storage task reports completion, success or failure
        // alike; if putFile throws before a listener is attached, the catch marks it complete.
        while (!isComplete) {
            delay(2000)
        }
    }

    // The page classes of this package append a page of rows to a buffer; these hand the page's
    // text to the caller and return the number of rows read.
    private suspend fun uploadActivitiesPage(limit: Int, offset: Int, append: (String) -> Unit) =
        refPage(append) { UploadActivitiesLambda(this, it)(limit, offset) }

    /**
     * Unlike the other page helpers, this one creates an UploadQueueCsvAppender starting from an
     * empty string and reads its queueCsv property after invoke returns.
     */
    private suspend fun uploadQueuePage(limit: Int, offset: Int, append: (String) -> Unit) =
        UploadQueueCsvAppender(this, "").let { page -> page.invoke(limit, offset).also { append(page.queueCsv) } }

    private suspend fun uploadTreeMeasurementsPage(limit: Int, offset: Int, append: (String) -> Unit) =
        refPage(append) { TreeMeasurementsCsvPage(this, it)(limit, offset) }

    private suspend fun uploadLandSurveysPage(limit: Int, offset: Int, append: (String) -> Unit) =
        refPage(append) { LandSurveysCsvPage(this, it)(limit, offset) }

    private suspend fun uploadPhotosPage(limit: Int, offset: Int, append: (String) -> Unit) =
        refPage(append) { PhotosCsvPage(this, it)(limit, offset) }

    private suspend fun questionnairesPage(limit: Int, offset: Int, append: (String) -> Unit) =
        builderPage(append) { QuestionnairesCsvAppender(this, it).invoke(limit, offset) }

    private suspend fun pagesPage(limit: Int, offset: Int, append: (String) -> Unit) =
        builderPage(append) { PagesCsvAppender(this, it).invoke(limit, offset) }

    private suspend fun userInputsPage(limit: Int, offset: Int, append: (String) -> Unit) =
        builderPage(append) { UserInputsCsvAppender(this, it).invoke(limit, offset) }

    private suspend fun questionPhotosPage(limit: Int, offset: Int, append: (String) -> Unit) =
        builderPage(append) { QuestionPhotosCsvAppender(this, it).invoke(limit, offset) }

    private suspend fun optionsPage(limit: Int, offset: Int, append: (String) -> Unit) =
        builderPage(append) { OptionsCsvPage(this, it)(limit, offset) }

    private suspend fun pageOptionCrossRefsPage(limit: Int, offset: Int, append: (String) -> Unit) =
        builderPage(append) { PageOptionCrossRefCsvAppender(this, it).invoke(limit, offset) }

    /**
     * Hands each binary_upload entry back to this helper's uploadBinary extension, so the storage
     * path and the completion polling stay in this class.
     */
    private suspend fun uploadQueueBinaryPage(limit: Int, offset: Int) =
        UploadQueueBinaryPage(activityDao) { it.uploadBinary() }.uploadQueueBinaries(limit, offset)

    /**
     * Gives a page class a mutable String holder that starts empty. After the page runs, whatever
     * it left in element goes to append, and its row count is returned for paginationLoop.
     */
    private suspend fun refPage(append: (String) -> Unit, page: suspend (Ref.ObjectRef<String>) -> Int): Int {
        val csv = Ref.ObjectRef<String>().apply { element = "" }
        return page(csv).also { append(csv.element) }
    }

    /**
     * Same contract as refPage, but with a StringBuilder for page classes that write into a
     * builder.
     */
    private suspend fun builderPage(append: (String) -> Unit, page: suspend (StringBuilder) -> Int): Int {
        val csv = StringBuilder()
        return page(csv).also { append(csv.toString()) }
    }
}
