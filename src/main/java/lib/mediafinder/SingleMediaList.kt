/*
 * ArrayList filled with a single media, so Observable.fromIterable can emit that one item.
 */
package lib.mediafinder

import lib.imedia.IMedia

class SingleMediaList(media: IMedia) : ArrayList<IMedia>() {
    init {
        add(media)
    }
}
