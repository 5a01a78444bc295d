/*
 * Declares an exception type that carries only a message, with no underlying cause attached.
 */
package org.soldenex.soldenex.util

class DatabaseInsertionException(message: String) : Exception(message)
