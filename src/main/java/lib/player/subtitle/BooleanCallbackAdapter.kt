/*
 * Adapts an untyped callback to a Boolean one by casting its argument.
 */
package lib.player.subtitle

class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        callback(value as Boolean)
    }
}
