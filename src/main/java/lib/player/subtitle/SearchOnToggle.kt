/*
 * Starts an empty search when toggled on; the value must be a non-null Boolean.
 */
package lib.player.subtitle

class SearchOnToggle(private val fragment: SubtitleMainFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if(value as Boolean)
            fragment.search("")
    }
}
