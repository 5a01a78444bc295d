/*
 * Reports connectivity by blocking while it opens a TCP connection to dns.google on port 53,
 * waiting at most 2000 ms. It returns true on success, and returns false after logging any
 * IOException, timeouts included.
 */
package org.soldenex.soldenex.util

import android.util.Log
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress

object NetworkMonitor {

    fun execute(): Boolean {
        return try {
            val socket = Socket()
            val socketAddress: SocketAddress = InetSocketAddress(
                "dns.google", 53
            )
            socket.connect(socketAddress, 2000)
            socket.close()
            true // Successfully connected
        } catch (e: IOException) {
            Log.e("NoNetwork: ", e.stackTraceToString())
            false
        }
    }


}
