/*
 * Scans one playlist line at a time and may swap its CODECS value for a fixed H.264 and AAC pair.
 * Only #EXT-X-STREAM-INF lines that carry a quoted CODECS value can change, and every other line
 * is returned as given.
 */
package app.httpserver

/**
 * Rewrites the CODECS attribute of #EXT-X-STREAM-INF lines.
 * A codec string whose hash is not listed in [blockedCodecHashes] is replaced with "avc1.640028,mp4a.40.2".
 */
object CodecReplacer {

    var enabled: Boolean = false

    /**
     * Membership is tested with String.hashCode of the captured codec text, so the exact text,
     * including case, order and spacing, decides the match.
     */
    val blockedCodecHashes: Set<Int> = setOf(
        -497925051, -497925054, -1104427451, -1104427442,
        -368842332, -368842335, -1300940956, -1300940947,
        -827099903, -827099906, -1118177791, -1118177782,
        1367306320, 1367306317, -163940080, -163940071,
        1917298014, 1917298011, -771188322, -771188313,
        2046380733, 2046380730, -967701827, -967701818,
        -1215924811, -1215924814, 1755157429, 1755157438
    )

    fun rewriteCodecs(line: String): String {
        var line = line
        if (line.startsWith("#EXT-X-STREAM-INF") && line.contains("CODECS=")) {
            // The lazy group stops at the first closing quote, and `+` needs at least one
            // character, so CODECS="" never matches.
            val matchUrls = Regex("CODECS=\"(.+?)\"").find(line)
            if (matchUrls != null) {
                val codecsRaw = matchUrls.groups[1]?.value
                if (codecsRaw != null) {

                    if (!blockedCodecHashes.contains(codecsRaw.hashCode())) {
                        // Every occurrence of the exact quoted form in the line is replaced, not
                        // only the first.
                        line = line.replace("CODECS=\"$codecsRaw\"", "CODECS=\"avc1.640028,mp4a.40.2\"")
                    }
                }
            }
        }
        return line
    }
}
