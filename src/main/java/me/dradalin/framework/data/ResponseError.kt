/*
 * Carries an optional error code and message for a failed request.
 */
package me.dradalin.framework.data

data class ResponseError(
    val code: Int? = 0,
    var message: String? = ""
)
