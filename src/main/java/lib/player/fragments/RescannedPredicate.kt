package lib.player.fragments

import io.reactivex.rxjava3.functions.Predicate
import lib.player.casting.DiscoveryMgr.DiscoveryState

internal object RescannedPredicate : Predicate<DiscoveryState> {
  /**
   * True only for RESCANNED, so other discovery states are filtered out.
   */
  override fun test(t: DiscoveryState): Boolean {
    return t == DiscoveryState.RESCANNED
  }
}
