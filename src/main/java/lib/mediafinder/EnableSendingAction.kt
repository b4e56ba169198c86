/*
 * No-argument action that turns MediaFinder.sendAllowed on; MediaFinder runs it after a delay.
 */
package lib.mediafinder

object EnableSendingAction : () -> Unit {
    override fun invoke() {
        MediaFinder.sendAllowed = true
    }
}
