// Stand-in for Mapbox bindgen's Expected (the Mapbox SDKs are not served here):
// the result of an offline call, holding either its value or its error.
package com.mapbox.bindgen

class Expected<E, V> private constructor(
    val isValue: Boolean,
    private val valueOrNull: V?,
    private val errorOrNull: E?,
) {
    val isError: Boolean get() = !isValue

    /** The value, or null when this holds an error. */
    val value: V? get() = valueOrNull

    /** The error, or null when this holds a value. */
    val error: E? get() = errorOrNull

    override fun toString() = if (isValue) "Expected(value=$valueOrNull)" else "Expected(error=$errorOrNull)"

    internal companion object {
        fun <E, V> ofValue(value: V): Expected<E, V> = Expected(true, value, null)
        fun <E, V> ofError(error: E): Expected<E, V> = Expected(false, null, error)
    }
}
