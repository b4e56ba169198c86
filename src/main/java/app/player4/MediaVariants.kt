/*
 * Picks the lowest-bitrate variant of a media item, using the master's variants when a master
 * exists and the item's own variants otherwise.
 */
package app.player4

import lib.imedia.IMedia

/**
 * === Hàm: selectVariant — chọn biến thể có bitrate thấp nhất ===
 */
fun IMedia.selectVariant(): IMedia {
    var media = this
    if (media.master == null) {
        if (media.variants.isNotEmpty()) {
            return media.variants.sortedWith(
                Comparator<IMedia> { a, b -> a.bitrate().compareTo(b.bitrate()) }).first()
        }
    } else {
        if (media.master?.variants?.isNotEmpty() == true) {
            media.master?.variants?.let { variants ->
                variants.sortedWith(Comparator<IMedia> { a, b ->
                    a.bitrate().compareTo(b.bitrate())
                })
            }?.let { it.first() }?.also { media = it }
        }
    }
    // Falls back to the receiver itself when the relevant variant list is empty.
    return media
}
