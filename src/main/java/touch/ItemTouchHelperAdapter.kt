package touch

/** An adapter whose rows can be dragged to another place. */
interface ItemTouchHelperAdapter {
    /** Moves the row at [fromPosition] to [toPosition]; true when it moved. */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    /** A row at [middle] was picked up for dragging. */
    fun onItemSelected(middle: Int)

    /** A dragged row came to rest at [newMiddle], having left [removedMiddle]. */
    fun onItemMoved(newMiddle: Int, removedMiddle: Int)
}
