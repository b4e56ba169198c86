package app.util

object PendingAction {
    var pendingAction: (() -> Unit)? = null

    /**
     * Consumes the pending action.
     *
     * @return True if the pending action was consumed, false otherwise.
     */
    fun consumePendingAction(onLoading: () -> Boolean) : Boolean = if (pendingAction != null) {
        pendingAction!!.invoke()
        pendingAction = null
        true
    } else onLoading()
}
