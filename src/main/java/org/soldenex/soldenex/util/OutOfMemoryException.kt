/*
 * A plain Exception with a message; it is unrelated to the JVM's OutOfMemoryError.
 */
package org.soldenex.soldenex.util

class OutOfMemoryException (message: String): Exception(message)
