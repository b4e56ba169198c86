/*
 * Applies a loaded waiting line to the fragment's UI. A non-null array is stored, wrapped in a new
 * MyAdapter and shown in the recycler view, while null switches the fragment to its offline state.
 */
package lib.player.subtitle

import app.util.hide
import app.util.show
import app.util.visibleIf
import com.google.gson.JsonArray

class WaitingLineUpdateAction(
    private val array: JsonArray?,
    private val fragment: SubtitleGenerateFragment
) : () -> Unit {
    override fun invoke() {
        array?.apply {
            fragment.waitingLine = this
            fragment.adapter = fragment.MyAdapter()
            fragment.b?.recyclerView?.run {
                adapter = fragment.adapter
                show()
            }
            // The layout view is visible only when the array is empty.
            fragment.b?.layout?.visibleIf(size() == 0)
        } ?: run {
            fragment.showOffline()
        }
        fragment.b?.spinKit?.hide()
        // A null array counts as size 0, so secondImageView stays hidden unless at least one entry
        // arrived.
        fragment.b?.secondImageView?.visibleIf((array?.size() ?: 0) > 0)
    }
}
