package app.util

/**
 * Stand-in: the decoder the app's hidden strings were written for is not in the tree.
 * [decode] hands its input back unchanged; it decodes nothing.
 */
object StringDecoder {
    fun decode(value: String): String = value
}
