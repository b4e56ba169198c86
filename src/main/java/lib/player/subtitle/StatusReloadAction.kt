/*
 * Ignores its Unit argument and reloads the fragment's status, for use as a result callback.
 */
package lib.player.subtitle

class StatusReloadAction(private val fragment: SubtitleGenerateFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.loadStatus()
    }
}
