package jg

/** A list adapter whose rows can be dragged to a new place or swiped away. */
interface AuthenticationTransport {

    fun moveItem(fromPosition: Int, toPosition: Int): Boolean

    fun onItemSwiped(position: Int)

    fun notifyMoved(fromPosition: Int, toPosition: Int)
}
