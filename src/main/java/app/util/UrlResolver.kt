/*
 * Resolves a relative URI reference against a base string. findUriComponents splits each string
 * into offsets, and resolve picks a case from the reference's shape: absolute, fragment-only,
 * query-only, starting with "//", absolute path or relative path. It copies the needed prefix of
 * the base, appends the reference, and then removeDotSegments collapses "." and ".." in place. The
 * object also tests whether a string is absolute and drops a query parameter from a Uri.
 */
package app.util

import android.net.Uri
import android.text.TextUtils

object UrlResolver {
    /**
     * Slots of the findUriComponents array: the ':' that ends the scheme (or -1), where the path
     * starts just past any authority, the '?' and the '#'. An absent query or fragment takes the
     * next part's offset or the string length.
     */
    const val SCHEME_INDEX = 0
    const val AUTHORITY_INDEX = 1
    const val QUERY_INDEX = 2
    const val INDEX_FRAGMENT = 3
    const val PATH_INDEX = 4

    fun resolve(baseUri: String?, referenceUri: String?): String {
        val uri = StringBuilder()
        // Null counts as empty. An empty reference has fragment offset 0, so it takes the fragment
        // case and gives the base with its fragment cut off.
        val baseUri = baseUri ?: ""
        val referenceUri = referenceUri ?: ""

        // A reference with a scheme is already absolute
        val referenceIndices = findUriComponents(referenceUri)
        if (referenceIndices[SCHEME_INDEX] != -1) {
            uri.append(referenceUri)
            removeDotSegments(uri, referenceIndices[AUTHORITY_INDEX], referenceIndices[QUERY_INDEX])
            return uri.toString()
        }

        val baseIndices = findUriComponents(baseUri)
        if (referenceIndices[INDEX_FRAGMENT] == 0) {
            return uri.append(baseUri, 0, baseIndices[INDEX_FRAGMENT])
                .append(referenceUri).toString()
        }
        if (referenceIndices[QUERY_INDEX] == 0) {
            return uri.append(baseUri, 0, baseIndices[QUERY_INDEX])
                .append(referenceUri).toString()
        }
        if (referenceIndices[AUTHORITY_INDEX] != 0) {
            // Reference starts with "//": only the scheme of the base is kept
            val schemeEnd = baseIndices[SCHEME_INDEX] + 1
            return removeDotSegments(
                uri.append(baseUri, 0, schemeEnd).append(referenceUri),
                referenceIndices[AUTHORITY_INDEX] + schemeEnd,
                schemeEnd + referenceIndices[QUERY_INDEX]
            )
        }
        if (referenceUri[referenceIndices[AUTHORITY_INDEX]] == '/') {
            // Absolute path: the base is kept up to the start of its path
            uri.append(baseUri, 0, baseIndices[AUTHORITY_INDEX]).append(referenceUri)
            return removeDotSegments(
                uri,
                baseIndices[AUTHORITY_INDEX],
                baseIndices[AUTHORITY_INDEX] + referenceIndices[QUERY_INDEX]
            )
        }
        if (baseIndices[SCHEME_INDEX] + 2 < baseIndices[AUTHORITY_INDEX]
            && baseIndices[AUTHORITY_INDEX] == baseIndices[QUERY_INDEX]
        ) {
            // Base has an authority but an empty path
            uri.append(baseUri, 0, baseIndices[AUTHORITY_INDEX])
                .append('/')
                .append(referenceUri)
            return removeDotSegments(
                uri,
                baseIndices[AUTHORITY_INDEX],
                baseIndices[AUTHORITY_INDEX] + referenceIndices[QUERY_INDEX] + 1
            )
        }
        // Relative path: replaces the last segment of the base path
        val lastSlash = baseUri.lastIndexOf('/', baseIndices[QUERY_INDEX] - 1)
        val pathEnd = if (lastSlash == -1) baseIndices[AUTHORITY_INDEX] else lastSlash + 1
        return removeDotSegments(
            uri.append(baseUri, 0, pathEnd).append(referenceUri),
            baseIndices[AUTHORITY_INDEX],
            pathEnd + referenceIndices[QUERY_INDEX]
        )
    }

    /**
     * Resolves [referenceUri] against [baseUri] and parses the result.
     */
    fun resolveUri(baseUri: String?, referenceUri: String?): Uri {
        return Uri.parse(resolve(baseUri, referenceUri))
    }

    /**
     * Rebuilds the query from the names in order of first appearance and re-adds every value of
     * each kept name, so removing "c" from "a=1&b=2&a=3" gives "a=1&a=3&b=2".
     */
    fun removeQueryParameter(uri: Uri, queryParameterName: String): Uri {
        val builder = uri.buildUpon()
        builder.clearQuery()
        for (name in uri.queryParameterNames) {
            if (name != queryParameterName) {
                val values = uri.getQueryParameters(name)
                for (value in values)
                    builder.appendQueryParameter(name, value)
            }
        }
        return builder.build()
    }


    /**
     * Edits uri in place between start (the path start) and end (the query start), then returns
     * the whole string. i marks where the current segment starts, and j scans to its '/' or to
     * end. Example: "/a/./b/../c" becomes "/a/c". A leading '/' is skipped so it is never deleted.
     */
    fun removeDotSegments(uri: StringBuilder, start: Int, end: Int): String {
        var start = start
        var end = end
        if (start >= end) {
            return uri.toString()
        }
        if (uri[start] == '/') {
            start++
        }

        var i = start
        var j = start
        while (j <= end) {
            var segmentEnd = -1
            when {
                j == end -> segmentEnd = j
                uri[j] == '/' -> segmentEnd = j + 1
            }
            when {
                segmentEnd < 0 -> {
                    j++
                    continue
                }
                // A "." segment is deleted together with its slash, and end shrinks by the same
                // count so it still marks the query start.
                j == i + 1 && uri[i] == '.' -> {
                    uri.delete(i, segmentEnd)
                    end -= segmentEnd - i
                    j = i
                }
                j == i + 2 && uri[i] == '.' && uri[i + 1] == '.' -> {
                    // A ".." segment is deleted together with the segment before it, found from
                    // the '/' before that segment; start2 keeps the deletion from reaching before
                    // start.
                    val prev = uri.lastIndexOf("/", i - 2) + 1
                    val start2 = if (prev > start) prev else start
                    uri.delete(start2, segmentEnd)
                    end -= segmentEnd - start2
                    j = prev
                }
                else -> j++
            }
            i = j
        }
        return uri.toString()
    }

    /**
     * Null gives false; "a:b" is absolute, while "a/b:c" is not because its colon comes after the
     * first '/'.
     */
    fun isAbsolute(source: String?): Boolean = source?.let { findUriComponents(it)[SCHEME_INDEX] != -1 } == true

    fun findUriComponents(str: String): IntArray = IntArray(4).apply {
        if (TextUtils.isEmpty(str)) {
            this[SCHEME_INDEX] = -1
            return this
        }

        val hashIndex = str.indexOf('#').takeIf { it != -1 } ?: str.length
        val queryIndex = str.indexOf('?')
                .takeIf { it != -1 && it <= hashIndex }
                ?: hashIndex
        val slashIndex = str.indexOf('/')
            .takeIf { it != -1 && it <= queryIndex }
            ?: queryIndex

        // A colon after the first '/', '?' or '#' does not end a scheme, and with no colon indexOf
        // already gives -1.
        val schemeIndex = str.indexOf(':')
            .takeIf { it <= slashIndex }
            ?: -1

        val authorityIndex = if (
            schemeIndex + 2 < queryIndex
            && str[schemeIndex + 1] == '/'
            && str[schemeIndex + 2] == '/'
        ) {
            str.indexOf('/', schemeIndex + 3)
                .takeIf {
                    it != -1 && it <= queryIndex
                }
                ?: queryIndex
        } else {
            schemeIndex + 1
        }

        this[SCHEME_INDEX] = schemeIndex
        this[AUTHORITY_INDEX] = authorityIndex
        this[QUERY_INDEX] = queryIndex
        this[INDEX_FRAGMENT] = hashIndex
    }
}
