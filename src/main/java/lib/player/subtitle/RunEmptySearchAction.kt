/*
 * Starts the fragment's search with an empty query string.
 */
package lib.player.subtitle

class RunEmptySearchAction(
    private val fragment: SubtitleMainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.search("")
    }
}
