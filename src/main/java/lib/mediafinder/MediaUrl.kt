/*
 * Rewrites the stored URL in place for one host pattern, resetting its byte-start value to zero,
 * and returns it.
 */
package lib.mediafinder

class MediaUrl(var url: String) {

    fun normalize(): String {
        if (url.contains("fbcdn.net")) {
            url = url.replace("&byteend", "&xxxxxx")
            url = url.replace(Regex("&bytestart=\\d+"), "&bytestart=0")
        }

        return url
    }

}
