/*
 * Declares the global callbacks that host application code assigns for DLNA playback.
 */
package lib.dlna

import lib.imedia.IMedia

object DlnaAppInterop {
        lateinit var onPlayEvent : (IMedia) -> Unit
        lateinit var mediaClass : Class<out IMedia>
}
