// Local replacement of the app's server: reads the multipart/form-data bodies of binary uploads.
package org.soldenex.server

internal object Multipart {
    class Part(val name: String?, val fileName: String?, val data: ByteArray)

    /** Splits a multipart/form-data body on its boundary; refuses a body without one. */
    fun parse(contentType: String, body: ByteArray): List<Part> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
            ?: badRequest("Not a multipart body")
        val delimiter = "--$boundary".toByteArray()
        val parts = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        if (start < 0) badRequest("Empty multipart body")
        while (true) {
            val partStart = start + delimiter.size
            // "--" after a delimiter closes the body
            if (partStart + 1 < body.size && body[partStart] == '-'.code.toByte() && body[partStart + 1] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, partStart)
            if (next < 0) badRequest("Unterminated multipart body")
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), partStart)
            if (headerEnd < 0 || headerEnd > next) badRequest("Part without headers")
            val headers = String(body, partStart, headerEnd - partStart)
            val disposition = headers.lines().find { it.startsWith("Content-Disposition", ignoreCase = true) }.orEmpty()
            // the part's data ends before the CRLF that precedes the next delimiter
            val data = body.copyOfRange(headerEnd + 4, next - 2)
            parts += Part(
                name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                data = data,
            )
            start = next
        }
        return parts
    }

    private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..haystack.size - needle.size) {
            for (j in needle.indices) if (haystack[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }
}
