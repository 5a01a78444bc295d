// Local replacement of the app's server: what it holds in memory (users, sessions, seed data and
// everything uploaded) and the rules it answers by.
package org.soldenex.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.cos
import kotlin.random.Random

class ServerState {
    class User(
        val id: Int,
        var firstName: String,
        var lastName: String,
        val country: String,
        val phoneNumber: String,
        var isActive: Boolean,
    ) {
        var fcmToken: String? = null
        var deletionId: String? = null
        val devices = mutableListOf<JsonObject>()
        val username: String get() = "$firstName $lastName".trim()
    }

    private class Otp(val code: String, val expiresAt: Long)

    private class Session(val userId: Int, val expiresAt: Long, var revoked: Boolean = false) {
        val valid: Boolean get() = !revoked && System.currentTimeMillis() < expiresAt
    }

    private class UserNotification(val id: String, val userId: Int, val notification: JsonObject, val createdAt: String) {
        var readAt: String? = null
        var updatedAt: String = createdAt
    }

    private val gson = Gson()
    private val users = ConcurrentHashMap<String, User>()
    private val otps = ConcurrentHashMap<String, Otp>()
    private val accessTokens = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, Session>()
    private val activities = mutableListOf<Pair<String?, JsonObject>>()
    private val projects = mutableListOf<JsonObject>()
    private val species = mutableListOf<JsonObject>()
    private val zones = mutableListOf<JsonObject>()
    private val notifications = mutableListOf<UserNotification>()
    private val uploadedActivities = ConcurrentHashMap<String, JsonObject>()
    private val uploadedMeasurements = ConcurrentHashMap<String, JsonObject>()
    private val binaries = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    private var nextUserId = 1

    var minimumSupportedVersion = 1
    private val accessTokenLifetimeMillis = 60 * 60 * 1000L
    private val refreshTokenLifetimeMillis = 30 * 24 * 60 * 60 * 1000L
    private val otpLifetimeMillis = 5 * 60 * 1000L

    /** Largest request body the server takes; a larger one is answered 413 (Payload Too Large). */
    @Volatile
    var maxRequestBytes = Long.MAX_VALUE

    /** While true every call is answered 503, as an overloaded or restarting server answers. */
    @Volatile
    var unavailable = false

    /** Distance in metres by which a plot's buffer reaches beyond the plot. */
    private val plotBufferMetres = 50.0

    @Volatile
    var lastIssuedCode: String? = null
        private set

    // ---------- seed data and inspection, for the test and start code ----------

    fun addUser(phoneNumber: String, firstName: String, lastName: String, country: String = "Uganda", isActive: Boolean = true): User =
        synchronized(this) {
            User(nextUserId++, firstName, lastName, country, normalize(phoneNumber), isActive).also { users[it.phoneNumber] = it }
        }

    fun user(phoneNumber: String): User? = users[normalize(phoneNumber)]

    /** An activity (an ActivityDTO, or any object of that shape) for one user, or for all with null. */
    fun addActivity(activity: Any, phoneNumber: String? = null) = synchronized(activities) {
        activities += phoneNumber?.let(::normalize) to gson.toJsonTree(activity).asJsonObject
    }

    fun addProject(project: Any) = synchronized(projects) { projects += gson.toJsonTree(project).asJsonObject }

    fun addSpecies(treeSpecies: Any) = synchronized(species) { species += gson.toJsonTree(treeSpecies).asJsonObject }

    fun addZone(zone: Any) = synchronized(zones) { zones += gson.toJsonTree(zone).asJsonObject }

    /** title and body are keyed by language; returns the notification id. */
    fun addNotification(phoneNumber: String, title: Map<String, String>, body: Map<String, String>, clickAction: String = ""): String {
        val user = users[normalize(phoneNumber)] ?: throw IllegalArgumentException("Unknown user $phoneNumber")
        val now = Instant.now().toString()
        val notificationId = UUID.randomUUID().toString()
        val notification = JsonObject().apply {
            addProperty("id", notificationId)
            addProperty("title", title.values.firstOrNull() ?: "")
            addProperty("body", body.values.firstOrNull() ?: "")
            add("data", JsonObject().apply {
                addProperty("clickAction", clickAction)
                add("translations", gson.toJsonTree(mapOf("title" to title, "body" to body)))
            })
            addProperty("createdAt", now)
            addProperty("updatedAt", now)
        }
        synchronized(notifications) { notifications += UserNotification(UUID.randomUUID().toString(), user.id, notification, now) }
        return notificationId
    }

    /** Ends every access token handed out so far; refresh tokens stay valid. */
    fun expireAccessTokens() = accessTokens.values.forEach { it.revoked = true }

    /** Ends every refresh token handed out so far. */
    fun expireRefreshTokens() = refreshTokens.values.forEach { it.revoked = true }

    fun isNotificationRead(notificationId: String): Boolean =
        synchronized(notifications) { notifications.any { it.notification.string("id") == notificationId && it.readAt != null } }

    fun uploadedActivity(id: String): JsonObject? = uploadedActivities[id]

    fun uploadedMeasurement(id: String): JsonObject? = uploadedMeasurements[id]

    /** File name and content of the photo uploaded for a measurement. */
    fun uploadedBinary(measurementId: String): Pair<String, ByteArray>? = binaries[measurementId]

    // ---------- sign-in and session ----------

    private fun normalize(phoneNumber: String): String = phoneNumber.filter { it.isDigit() }

    private fun knownUser(phoneNumber: String?): User {
        val digits = normalize(phoneNumber ?: badRequest("Phone number missing"))
        if (digits.length < 7) badRequest("Invalid phone number")
        return users[digits] ?: throw ApiError(404, "Phone number not found")
    }

    fun validatePhoneNumber(phoneNumber: String?): Any {
        val user = knownUser(phoneNumber)
        return envelope(
            mapOf(
                "userId" to user.id,
                "valid" to true,
                "errorStatus" to "",
                "phoneNumber" to "+${user.phoneNumber}",
                "isActive" to user.isActive,
            ),
        )
    }

    private fun issueOtp(user: User) {
        val code = Random.nextInt(0, 10000).toString().padStart(4, '0')
        otps[user.phoneNumber] = Otp(code, System.currentTimeMillis() + otpLifetimeMillis)
        lastIssuedCode = code
    }

    fun requestOtp(phoneNumber: String?, channel: String?): Any {
        if (channel !in listOf("sms", "whatsapp", "voice", "all")) badRequest("Unknown channel $channel")
        val user = knownUser(phoneNumber)
        issueOtp(user)
        return mapOf("message" to "Code sent", "channel" to channel)
    }

    /**
     * Checks the code last sent to the number (once only); a registration check also activates the
     * account, while a login refuses an account not activated yet.
     */
    fun loginWithOtp(phoneNumber: String?, code: String?, activate: Boolean): Any {
        val user = knownUser(phoneNumber)
        val otp = otps[user.phoneNumber]
        if (otp == null || otp.code != code || System.currentTimeMillis() > otp.expiresAt) {
            throw ApiError(401, "Wrong or expired code")
        }
        if (!activate && !user.isActive) throw ApiError(403, "Account not verified")
        otps.remove(user.phoneNumber)
        user.isActive = true
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = Session(user.id, System.currentTimeMillis() + accessTokenLifetimeMillis)
        refreshTokens[refreshToken] = Session(user.id, System.currentTimeMillis() + refreshTokenLifetimeMillis)
        return envelope(
            mapOf("token" to accessToken, "refreshToken" to refreshToken, "userId" to user.id, "username" to user.username),
        )
    }

    fun register(body: JsonObject, fcmToken: String?): Any {
        val firstName = body.string("firstName")?.trim().orEmpty()
        val lastName = body.string("lastName")?.trim().orEmpty()
        val phoneNumber = normalize(body.string("phoneNumber").orEmpty())
        if (firstName.length < 2 || lastName.length < 2 || phoneNumber.length < 7) badRequest("Invalid registration")
        if (users.containsKey(phoneNumber)) throw ApiError(409, "Phone number already registered")
        val user = addUser(phoneNumber, firstName, lastName, body.string("country").orEmpty(), isActive = false)
        user.fcmToken = fcmToken
        issueOtp(user)
        return mapOf(
            "data" to mapOf("email" to "", "firstName" to firstName, "isActive" to false, "lastName" to lastName),
            "message" to "Registered",
        )
    }

    fun refresh(refreshToken: String?): Any {
        val session = refreshToken?.let { refreshTokens[it] }?.takeIf { it.valid }
            ?: throw ApiError(401, "Invalid refresh token")
        val accessToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = Session(session.userId, System.currentTimeMillis() + accessTokenLifetimeMillis)
        return mapOf("accessToken" to accessToken)
    }

    /** The user an access token belongs to; refuses a missing, unknown, ended or expired token. */
    fun userFor(accessToken: String?): User {
        val session = accessToken?.let { accessTokens[it] }?.takeIf { it.valid }
            ?: throw ApiError(401, "Unauthorized")
        return users.values.find { it.id == session.userId } ?: throw ApiError(401, "Unauthorized")
    }

    fun logout(accessToken: String): Any {
        val userId = accessTokens.getValue(accessToken).userId
        (accessTokens.values + refreshTokens.values).filter { it.userId == userId }.forEach { it.revoked = true }
        return mapOf("message" to "Logged out", "status" to 200)
    }

    fun saveFcmToken(user: User, fcmToken: String?): Any {
        if (fcmToken.isNullOrBlank()) badRequest("FCM token missing")
        user.fcmToken = fcmToken
        return mapOf("data" to fcmToken)
    }

    fun saveDevice(user: User, device: JsonObject): Any {
        val now = Instant.now().toString()
        val stored = device.deepCopy().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("userID", user.id)
            addProperty("createdAt", now)
            addProperty("updatedAt", now)
        }
        synchronized(user.devices) { user.devices += stored }
        return envelope(stored)
    }

    // ---------- configuration: activities, projects, species, zones ----------

    fun activitiesFor(user: User): Any = envelope(
        synchronized(activities) { activities.filter { it.first == null || it.first == user.phoneNumber }.map { it.second } },
    )

    /**
     * The plot's polygon grown by plotBufferMetres: every corner moves that far away from the
     * plot's centre.
     */
    fun plotBuffer(plotId: Long): Any {
        val plot = synchronized(activities) {
            activities.map { it.second.getAsJsonObject("plot") }.find { it != null && it.get("id").asLong == plotId }
        } ?: throw ApiError(404, "Unknown plot $plotId")
        val rings = plot.getAsJsonObject("polygon").getAsJsonArray("coordinates").map { ring ->
            ring.asJsonArray.map { point -> point.asJsonArray.let { listOf(it[0].asDouble, it[1].asDouble) } }
        }
        val points = rings.flatten().distinct()
        val centreLng = points.map { it[0] }.average()
        val centreLat = points.map { it[1] }.average()
        val metresPerDegreeLat = 111_320.0
        val metresPerDegreeLng = metresPerDegreeLat * cos(Math.toRadians(centreLat))
        val buffered = rings.map { ring ->
            ring.map { (lng, lat) ->
                val dx = (lng - centreLng) * metresPerDegreeLng
                val dy = (lat - centreLat) * metresPerDegreeLat
                val distance = Math.hypot(dx, dy)
                val scale = if (distance == 0.0) 1.0 else (distance + plotBufferMetres) / distance
                listOf(centreLng + dx * scale / metresPerDegreeLng, centreLat + dy * scale / metresPerDegreeLat)
            }
        }
        return mapOf(
            "data" to mapOf("buffer" to mapOf("type" to "Feature", "geometry" to mapOf("type" to "Polygon", "coordinates" to buffered))),
            "message" to "",
        )
    }

    fun projectsPage(): Any = synchronized(projects) { mapOf("count" to projects.size, "rows" to projects.toList()) }

    fun speciesPage(): Any = synchronized(species) { mapOf("count" to species.size, "rows" to species.toList()) }

    fun zonesPage(page: Int, limit: Int): Any = synchronized(zones) { paged(zones.toList(), page, limit) }

    /** Pages count from 1; a page past the end is empty. */
    private fun paged(rows: List<Any>, page: Int, limit: Int): Map<String, Any?> {
        if (page < 1 || limit < 1) badRequest("page and limit start at 1")
        val totalPages = (rows.size + limit - 1) / limit
        val pageRows = rows.drop((page - 1) * limit).take(limit)
        return mapOf(
            "limit" to limit,
            "currentPage" to page,
            "previouspage" to (page - 1).takeIf { it >= 1 },
            "nextpage" to (page + 1).takeIf { it <= totalPages },
            "totalPages" to totalPages,
            "pageItemCount" to pageRows.size,
            "totalItems" to rows.size,
            "rows" to pageRows,
        )
    }

    /**
     * Counts the user's uploaded activities by type; planned ones are those done on a plot. The
     * type, project and plot come from the activity the upload names by template id.
     */
    fun activitySummary(user: User, planned: Boolean): Any {
        val templates = synchronized(activities) { activities.map { it.second } }
        val done = uploadedActivities.values
            .filter { it.get("userID").asInt == user.id && (it.get("plotID").orNull() != null) == planned }
            .mapNotNull { upload -> templates.find { it.templateId() == upload.get("activityTemplateID").orNull()?.asLong } }
        val projectIds = done.map { it.getAsJsonObject("activityTemplate").get("projectID").asLong }.toSet()
        val summaryProjects = synchronized(projects) { projects.filter { it.get("id").asLong in projectIds } }
        return mapOf(
            "projects" to summaryProjects,
            "organizations" to summaryProjects.mapNotNull { it.get("organization").orNull() }.distinct(),
            "plotName" to done.mapNotNull { it.getAsJsonObject("plot")?.string("plotName") }.distinct(),
            "oneTree" to done.count { it.activityType() == "one_tree" },
            "treeSurvey" to done.count { it.activityType() == "tree_survey" },
            "landSurvey" to done.count { it.activityType() == "land_survey" },
        )
    }

    private fun JsonObject.templateId(): Long? = getAsJsonObject("activityTemplate")?.get("id")?.asLong

    private fun JsonObject.activityType(): String? = getAsJsonObject("activityTemplate")?.string("activityType")

    // ---------- notifications ----------

    fun notificationsPage(user: User, page: Int, limit: Int): Any = synchronized(notifications) {
        val rows = notifications.filter { it.userId == user.id }.sortedByDescending { it.createdAt }.map {
            mapOf(
                "id" to it.id,
                "userId" to it.userId,
                "notificationId" to it.notification.string("id"),
                "readAt" to it.readAt,
                "createdAt" to it.createdAt,
                "updatedAt" to it.updatedAt,
                "notification" to it.notification,
            )
        }
        paged(rows, page, limit)
    }

    /** Refuses the whole request when one of the ids is not a notification of the user. */
    fun markNotificationsRead(user: User, ids: List<String>): Any = synchronized(notifications) {
        val own = ids.map { id ->
            notifications.find { it.userId == user.id && it.notification.string("id") == id }
                ?: throw ApiError(404, "Unknown notification $id")
        }
        val now = Instant.now().toString()
        own.forEach {
            it.readAt = it.readAt ?: now
            it.updatedAt = now
        }
        envelope(ids)
    }

    fun deleteNotification(user: User, notificationId: String): Any = synchronized(notifications) {
        if (!notifications.removeIf { it.userId == user.id && it.notification.string("id") == notificationId }) {
            throw ApiError(404, "Unknown notification $notificationId")
        }
        envelope(notificationId)
    }

    // ---------- uploads ----------

    /** An activity is stored once; sending the same id again is a conflict. */
    fun createActivity(user: User, activity: JsonObject): Any {
        val id = activity.string("id") ?: badRequest("Activity id missing")
        activity.get("activityTemplateID").orNull() ?: badRequest("Activity template missing")
        val now = Instant.now().toString()
        val template = synchronized(activities) { activities.map { it.second }.find { it.templateId() == activity.get("activityTemplateID").asLong } }
        val stored = activity.deepCopy().apply {
            addProperty("userID", user.id)
            addProperty("status", "created")
            addProperty("activityType", template?.activityType())
            addProperty("synced", now)
            addProperty("createdAt", now)
            addProperty("updatedAt", now)
            remove("outsidePolygon")
        }
        if (uploadedActivities.putIfAbsent(id, stored) != null) throw ApiError(409, "Activity $id already exists")
        return stored
    }

    /** A measurement is stored once; additionalData arrives as JSON text and is kept as an object. */
    fun createMeasurement(user: User, measurement: JsonObject): Any {
        val id = measurement.string("id") ?: badRequest("Measurement id missing")
        measurement.string("activityID") ?: badRequest("Activity id missing")
        val now = Instant.now().toString()
        val stored = measurement.deepCopy().apply {
            addProperty("status", "created")
            addProperty("userID", user.id)
            addProperty("createdAt", now)
            addProperty("updatedAt", now)
            add("additionalData", measurement.string("additionalData")?.let { JsonParser.parseString(it) } ?: JsonObject())
            val (lat, lng) = measurement.string("gpsLocation").orEmpty().split(",").map { it.trim().toDoubleOrNull() } + listOf(null, null)
            if (lat != null && lng != null) {
                add("gpsCoordinates", JsonObject().apply {
                    addProperty("type", "Point")
                    add("coordinates", JsonArray().apply { add(lng); add(lat) })
                })
            }
        }
        if (uploadedMeasurements.putIfAbsent(id, stored) != null) throw ApiError(409, "Measurement $id already exists")
        return stored
    }

    fun storeBinary(user: User, measurementId: String, fileName: String, data: ByteArray): Any {
        if (data.isEmpty()) badRequest("Empty file")
        if (binaries.putIfAbsent(measurementId, fileName to data) != null) {
            throw ApiError(409, "A file for $measurementId already exists")
        }
        return mapOf("statusCode" to 201, "data" to listOf(fileName), "createdCount" to 1, "message" to "Stored", "errors" to emptyList<String>())
    }

    // ---------- account deletion ----------

    fun newDeletionId(user: User): Any {
        val deletionId = UUID.randomUUID().toString()
        user.deletionId = deletionId
        return mapOf("data" to deletionId, "message" to "")
    }

    /** Needs the deletion id handed out last; ends the account and all its sessions. */
    fun deleteAccount(user: User, deletionId: String?): Any {
        if (deletionId == null || deletionId != user.deletionId) badRequest("Wrong deletion id")
        users.remove(user.phoneNumber)
        (accessTokens.values + refreshTokens.values).filter { it.userId == user.id }.forEach { it.revoked = true }
        return mapOf("data" to true, "message" to "Account deleted")
    }

    private fun envelope(data: Any?): Map<String, Any?> = mapOf("data" to data, "message" to "")
}
