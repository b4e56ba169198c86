/*
 * Supplies a new empty sorted set, the default for the remote-control entries in PlayerPrefs.
 */
package lib.player.core

import java.util.TreeSet

internal object EmptyStringSet : () -> Set<String> {
    override fun invoke(): Set<String> = TreeSet()
}
