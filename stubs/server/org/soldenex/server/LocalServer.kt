// Local replacement of the app's server: a plain JVM HTTP server that serves the API the app calls
// (network/ApiService.kt) from what it is sent and from the seed data put into its ServerState.
package org.soldenex.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Start with start() (port 0 picks a free port) and point the app at baseUrl. Seed data and the
 * last issued OTP code are reached through [state].
 */
class LocalServer(val state: ServerState = ServerState()) {
    private var server: HttpServer? = null
    private val gson = Gson()

    val port: Int get() = server!!.address.port

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** The code of the last OTP sent, since no SMS can be read here. */
    val lastIssuedCode: String? get() = state.lastIssuedCode

    fun start(port: Int = 0): LocalServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") { exchange -> handle(exchange) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Reply(val code: Int, val body: Any?)

    private class Call(
        val method: String,
        val path: List<String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val contentType: String,
        val body: ByteArray,
    ) {
        fun json(): JsonObject? = try {
            JsonParser.parseString(String(body)).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        }

        val bearer: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.trim()
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = Call(
                method = exchange.requestMethod,
                path = exchange.requestURI.path.trim('/').split('/').filter { it.isNotEmpty() },
                query = parseQuery(exchange.requestURI.rawQuery),
                headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                contentType = exchange.requestHeaders.getFirst("Content-Type") ?: "",
                body = exchange.requestBody.readBytes(),
            )
            route(call)
        } catch (e: ApiError) {
            Reply(e.code, mapOf("message" to e.message))
        } catch (e: Exception) {
            Reply(500, mapOf("message" to e.toString()))
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.contains('=') }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun route(call: Call): Reply {
        val p = call.path
        val route = "${call.method} ${p.joinToString("/")}"
        if (state.unavailable) throw ApiError(503, "Service unavailable")
        if (call.body.size > state.maxRequestBytes) throw ApiError(413, "Payload too large")
        return when {
            route == "GET auth/phone-number/validate" -> Reply(200, state.validatePhoneNumber(call.query["phoneNumber"]))
            route == "POST auth/otp/request" ->
                Reply(200, state.requestOtp(call.json()?.string("phoneNumber"), call.query["channel"]))
            route == "POST auth/otp/login" -> {
                val body = call.json()
                Reply(200, state.loginWithOtp(body?.string("phoneNumber"), body?.string("code"), activate = false))
            }
            route == "POST auth/register" -> Reply(201, state.register(call.json() ?: badRequest(), call.bearer))
            route == "POST auth/otp/validate-registration" -> {
                val body = call.json()
                Reply(200, state.loginWithOtp(body?.string("phoneNumber"), body?.string("code"), activate = true))
            }
            route == "POST auth/token/refresh" -> Reply(200, state.refresh(call.bearer))
            route == "GET app/minimum-supported-version" -> Reply(200, mapOf("version" to state.minimumSupportedVersion))
            else -> authorizedRoute(call, state.userFor(call.bearer))
        }
    }

    private fun authorizedRoute(call: Call, user: ServerState.User): Reply {
        val p = call.path
        val route = "${call.method} ${p.joinToString("/")}"
        return when {
            route == "POST auth/logout" -> Reply(200, state.logout(call.bearer!!))
            route == "POST users/me/fcm-token" -> Reply(200, state.saveFcmToken(user, call.json()?.string("fcmToken")))
            route == "POST users/me/devices" -> Reply(201, state.saveDevice(user, call.json() ?: badRequest()))
            route == "GET users/me/activities" -> Reply(200, state.activitiesFor(user))
            call.method == "GET" && p.size == 3 && p[0] == "plots" && p[2] == "buffer" ->
                Reply(200, state.plotBuffer(p[1].toLongOrNull() ?: badRequest()))
            route == "GET users/me/projects" -> Reply(200, state.projectsPage())
            route == "GET tree-species" -> Reply(200, state.speciesPage())
            route == "GET users/me/gonogo-zones" -> Reply(200, state.zonesPage(call.intQuery("page"), call.intQuery("limit")))
            route == "GET users/me/activity-summary" ->
                Reply(200, state.activitySummary(user, call.query["planned"]?.toBooleanStrictOrNull() ?: badRequest()))
            route == "GET users/me/notifications" ->
                Reply(200, state.notificationsPage(user, call.intQuery("page"), call.intQuery("limit")))
            route == "PATCH users/me/notifications/read" ->
                Reply(200, state.markNotificationsRead(user, call.json()?.getAsJsonArray("ids")?.map { it.asString } ?: badRequest()))
            call.method == "DELETE" && p.size == 4 && p.take(3) == listOf("users", "me", "notifications") ->
                Reply(200, state.deleteNotification(user, p[3]))
            route == "POST activities" -> Reply(201, state.createActivity(user, call.json()?.getAsJsonObject("activity") ?: badRequest()))
            route == "POST measurements" -> Reply(201, state.createMeasurement(user, call.json() ?: badRequest()))
            route == "POST measurements/binary" -> {
                val parts = Multipart.parse(call.contentType, call.body)
                val file = parts.find { it.name == "file" && it.fileName != null } ?: badRequest()
                val measurementId = parts.find { it.name == "measurementId" }?.let { String(it.data) } ?: badRequest()
                Reply(201, state.storeBinary(user, measurementId, file.fileName!!, file.data))
            }
            route == "GET users/me/deletion-id" -> Reply(200, state.newDeletionId(user))
            route == "DELETE users/me" -> Reply(200, state.deleteAccount(user, call.query["deletionId"]))
            else -> throw ApiError(404, "No route $route")
        }
    }

    private fun Call.intQuery(name: String): Int = query[name]?.toIntOrNull() ?: badRequest()
}

/** An error the server answers with: its HTTP code and a message. */
class ApiError(val code: Int, message: String) : Exception(message)

internal fun badRequest(message: String = "Bad request"): Nothing = throw ApiError(400, message)

internal fun JsonObject.string(name: String): String? =
    get(name)?.takeUnless { it.isJsonNull }?.asString

internal fun JsonElement?.orNull(): JsonElement? = this?.takeUnless { it.isJsonNull }
