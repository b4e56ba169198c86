package events

/** A page of a list started loading: [firstPage] for a fresh list, [timeout] ms for the spinner. */
data class PageEvent(
    val firstPage: Boolean = true,
    val timeout: Long = 0L,
    val show: Boolean = true,
)
