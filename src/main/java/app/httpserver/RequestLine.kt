/*
 * Holds the three parts of an HTTP request's first line.
 */
package app.httpserver

data class RequestLine(
    val method: String,
    val path: String,
    val protocol: String,
)
