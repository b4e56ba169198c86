package lib.player.fragments

/** Adapter that invokes the fragment's `callback` lambda. */
internal class CallbackAdapterA internal constructor(
  private val callback: () -> Unit
) : () -> Unit {
  /**
   * Runs the wrapped lambda on every call, so it can be passed wherever a plain () -> Unit is
   * expected.
   */
  override operator fun invoke() {
    callback()
  }
}
