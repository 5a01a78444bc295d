/*
 * Declares a tagged debug-log writer and the file that holds its text.
 */
package org.soldenex.soldenex.util

import java.io.File

interface ILogHelper {
    fun d(tag: String, message: String)
    val logsTextFile: File
}
