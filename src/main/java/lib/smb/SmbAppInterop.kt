/*
 * Shared hook for media play events; reading it before assignment throws.
 */
package lib.smb

import lib.imedia.IMedia

object SmbAppInterop {

    lateinit var onPlayEvent: (IMedia) -> Unit

}
