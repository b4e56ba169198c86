package touch

/** An adapter whose rows can be dragged to another place and swiped away. */
interface ItemTouchAdapter {
    /** Moves the row at [fromPosition] to [toPosition]; true when it moved. */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    /** The row at [position] was swiped away. */
    fun onItemDismiss(position: Int)

    /** A dragged row, picked up at [fromPosition], was dropped at [toPosition]. */
    fun onItemDrop(fromPosition: Int, toPosition: Int)
}
