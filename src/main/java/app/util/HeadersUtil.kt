/*
 * Renders OkHttp headers or a string map as "key:value" lines, each followed by a line break, and
 * calls debugIt before returning.
 */
package app.util

import okhttp3.Headers

fun Headers.entriesToString(): String {
    val builder = StringBuilder()
    forEach { (key, value) ->
        builder.append("$key:$value")
        builder.appendLine()
    }
    debugIt()
    return builder.toString()
}
fun Map<String, String>.mapToString(): String {
    val builder = StringBuilder()
    this.forEach { (key, value) ->
        builder.append("$key:$value")
        builder.appendLine()
    }
    debugIt()
    return builder.toString()
}
