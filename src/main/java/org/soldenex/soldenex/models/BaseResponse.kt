/*
 * Generic wrapper pairing a mutable payload of type T with a mutable message that may be omitted
 * at construction.
 */
package org.soldenex.soldenex.models

data class BaseResponse<T>(
    var data: T,
    var message: String = "",
)
