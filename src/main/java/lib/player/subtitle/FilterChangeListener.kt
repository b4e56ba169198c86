/*
 * Stores a new year, season and episode selection on the fragment, clears secondButton's text,
 * rebuilds the filters and may rerun the search.
 */
package lib.player.subtitle

class FilterChangeListener(
    private val fragment: SubtitleMainFragment
) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, season: Int, episode: Int) {
        fragment.yearSeleceted = year
        fragment.seasonSeleceted = season
        fragment.episodeSeleceted = episode
        val b = fragment.b
        b?.secondButton?.text = ""
        fragment.setupFilters()
        val query = SubtitleMainFragment.lastQuery
        // Reruns only when the shared lastQuery has at least 3 characters, e.g. "abc" searches and
        // "ab" does not; clearList = false keeps current results.
        if (query.length >= 3) fragment.search(clearList = false)
    }
}
