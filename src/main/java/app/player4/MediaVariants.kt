package app.player4

import ge.f_2
import lib.imedia.IMedia

/**
 * === Hàm: selectVariant — chọn biến thể có bitrate thấp nhất ===
 */
fun IMedia.selectVariant(): IMedia {
    var media = this
    // A master's variants take precedence; this media's own variants are used only when it has no
    // master.
    if (media.master == null) {
        if (media.variants.isNotEmpty()) {
            return f_2.w2(f_2.p5(
                media.variants, Comparator<IMedia> { a, b -> ke.z_2.o(a.bitrate(), b.bitrate()) }))
        }
    } else {
        if (media.master?.variants?.isNotEmpty() == true) {
            media.master?.variants?.let { variants ->
                f_2.p5(variants, Comparator<IMedia> { a, b ->
                    ke.z_2.o(a.bitrate(), b.bitrate())
                })
            }?.let { f_2.w2(it) }?.also { media = it }
        }
    }
    // Falls back to this media when the master has no variants or none is picked.
    return media
}
