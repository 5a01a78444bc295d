/*
 * Signals a missing network as an IOException subtype, so existing I/O error handling also catches
 * it.
 */
package org.soldenex.soldenex.util

import java.io.IOException

class NoNetworkException(message: String): IOException(message)
