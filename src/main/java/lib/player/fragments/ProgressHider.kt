/*
 * After waiting delayMillis, re-enables the fragment's extra button and hides its progress bar.
 */
package lib.player.fragments

import kotlinx.coroutines.delay
import app.util.hide

internal class ProgressHider internal constructor(
  private val delayMillis: Long,
  private val fragment: PlayPickerFragment
) {
  suspend fun run() {
    delay(delayMillis)
    // Both UI steps are skipped if the binding b is null.
    fragment.b?.extraButton?.isEnabled = true
    fragment.b?.progressBar?.hide()
  }
}
