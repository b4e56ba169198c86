/*
 * Playlist entry that only stores its URLs and metadata, parsing nothing.
 */
package app.playlist

class SimplePlaylistEntry(parentUrl: String, meta: String, url: String) :
    PlaylistEntry(parentUrl, meta, url)
