package discovery

/**
 * Discovery flags of the device picker: a scan sets its own value and the picker puts the one it
 * read back when it closes.
 */
object Discovery {
    var flags: Int = 0
}
