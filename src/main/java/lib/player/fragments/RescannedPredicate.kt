/*
 * An RxJava predicate that passes only discovery states equal to RESCANNED.
 */
package lib.player.fragments

import io.reactivex.rxjava3.functions.Predicate
import lib.player.casting.DiscoveryMgr.STATE

internal object RescannedPredicate : Predicate<STATE> {
  override fun test(t: STATE): Boolean {
    return t == STATE.RESCANNED
  }
}
