/*
 * Sets the fragment's forceAllowRedirects back to zero each time it is invoked.
 */
package videoplayer.fragments

internal class RedirectResetAction(private val f: BrowserFragment) : () -> Unit {

    override fun invoke() {
        f.forceAllowRedirects = 0
    }
}
