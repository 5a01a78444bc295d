/*
 * Wraps the Firebase Remote Config singleton: on first use of this object it sets a one-hour
 * minimum fetch interval and loads in-app defaults from an XML resource. It then exposes
 * fetch-and-activate with a success callback and typed getters.
 */
package org.soldenex.soldenex.util

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.soldenex.soldenex.R

object RemoteConfigHelper {

  private const val TAG = "RemoteConfigHelper"

  private val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

  init {
    val configSettings = FirebaseRemoteConfigSettings.Builder()
      .setMinimumFetchIntervalInSeconds(3600L)
      .build()
    remoteConfig.setConfigSettingsAsync(configSettings)
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
  }

  fun fetchAndActivate(onComplete: (isSuccessful: Boolean) -> Unit) {
    remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
      onComplete(task.isSuccessful)
    }
  }

  /**
   * The getters return the active values, which are the XML defaults until a fetch has been
   * activated.
   */
  fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
  fun getString(key: String): String = remoteConfig.getString(key)
  fun getLong(key: String): Long = remoteConfig.getLong(key)
  fun getDouble(key: String): Double = remoteConfig.getDouble(key)
}
