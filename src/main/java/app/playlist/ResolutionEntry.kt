/*
 * Builds a playlist entry that parses its metadata in the constructor using the shared patterns,
 * filling resolution, name and logo. Each field stays null when its pattern finds no match.
 */
package app.playlist

class ResolutionEntry(parentUrl: String, meta: String, url: String) :
    PlaylistEntry(parentUrl, meta, url) {
    var resolution: String? = null

    init {
        with(PlaylistEntry.Companion) {
            val matcher = resolutionPattern.matcher(meta)
            if (matcher.find()) {
                resolution = matcher.group(1)
            }
            val matcherName = tvgPattern.matcher(meta)
            if (matcherName.find()) {
                name = matcherName.group(1)
                // Only the alternative that matched sets its group, so the other groups are null.
                // For example, '#EXTINF:-1,News' with no tvg attributes yields group 3, 'News'.
                if (name == null) {
                    name = matcherName.group(2)
                    if (name == null) {
                        name = matcherName.group(3)
                    }
                }
            }
            val matcherLogo = logoPattern.matcher(meta)
            if (matcherLogo.find()) {
                logo = matcherLogo.group(1)
            }
        }
    }
}
