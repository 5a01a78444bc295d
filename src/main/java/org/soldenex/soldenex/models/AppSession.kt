/*
 * Immutable record of one app session, holding its identity, connectivity flag, optional user
 * fields, device info, and a start time with an end time that may be null.
 */
package org.soldenex.soldenex.models

import java.util.UUID

data class AppSession(
    val id: Long,
    val uuid: UUID,
    val connectedToInternet: Boolean,
    val userId: String?,
    val username: String?,
    val userPhone: String?,
    val appVersion: String,
    val basicDeviceInfo: BasicDeviceInfo,
    val startTimeMillis: Long,
    val endTimeMillis: Long?
)
