/*
 * Lets a dialog action start a fresh scan on the fragment, and the dialog argument itself is
 * ignored.
 */
package lib.player.fragments

import dialog.AlertDialogWrapper

/** Adapter that forwards to `fragment.scan(false)`. */
internal class FragmentRescanner internal constructor(
  private val fragment: PlayPickerFragment
) : (AlertDialogWrapper) -> Unit {
  override operator fun invoke(dialog: AlertDialogWrapper) {
    fragment.scan(false)
  }
}
