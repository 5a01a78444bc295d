// Stand-in for Firebase Remote Config (not served here), with no config server to reach: the values
// are the in-app defaults given to setDefaultsAsync (an XML resource in the
// <defaultsMap><entry><key>..</key><value>..</value></entry></defaultsMap> form), read from the
// running application's resources; fetchAndActivate fails, as it would with no server, so the
// defaults stay active. Results are Play services Tasks, as in the library.
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import org.xmlpull.v1.XmlPullParser

/** No fetch reaches a server here, so the fetch interval is checked and not kept. */
class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply {
            require(duration >= 0) { "Minimum interval between fetches has to be a non-negative number." }
        }

        fun build() = FirebaseRemoteConfigSettings()
    }
}

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    /**
     * The settings are dropped here; the library keeps them for its later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val resources = ActivityThread.currentApplication().resources
        val read = LinkedHashMap<String, String>()
        val parser = resources.getXml(resourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") {
                            key = null
                            value = null
                        }
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) read[key] = value.orEmpty()
                        tag = null
                    }
                }
                parser.next()
            }
        } finally {
            parser.close()
        }
        defaults = read
        return Tasks.forResult(null)
    }

    /** No config server can be reached here: the fetch fails and the defaults stay active. */
    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseException("Remote Config fetch failed: no config server can be reached"))

    fun getString(key: String): String = defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = when (defaults[key]?.lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> false
    }

    fun getLong(key: String): Long = defaults[key]?.trim()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = defaults[key]?.trim()?.toDoubleOrNull() ?: 0.0

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        /**
         * Needs no FirebaseApp here, unlike the library, where getInstance throws while the
         * default FirebaseApp is not initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
