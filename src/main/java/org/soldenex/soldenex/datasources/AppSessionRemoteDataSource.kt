/*
 * Declares uploads of an app session, its UI events and its upload stats, each taking the session
 * and returning a Boolean result.
 */
package org.soldenex.soldenex.datasources

import org.soldenex.soldenex.models.AppSession
import org.soldenex.soldenex.models.UIEvent
import org.soldenex.soldenex.models.UploadStat

interface AppSessionRemoteDataSource {
    suspend fun uploadAppSession(appSession: AppSession): Boolean
    suspend fun uploadAppSessionUIEvents(appSession: AppSession, uiEvents: List<UIEvent>): Boolean
    suspend fun uploadAppSessionDataStats(appSession: AppSession, uploadStats: List<UploadStat>): Boolean
}
