/*
 * Adapts a ContentDirectory Browse action to a coroutine result by handing its outcome to a
 * CompletableDeferred. Success completes it with the listed children, and failure completes it
 * with an empty list.
 */
package app.upnp

import kotlinx.coroutines.CompletableDeferred

import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.RemoteService
import org.fourthline.cling.support.contentdirectory.callback.Browse
import org.fourthline.cling.support.model.BrowseFlag
import org.fourthline.cling.support.model.DIDLContent
import org.fourthline.cling.support.model.DIDLObject
import org.fourthline.cling.support.model.SortCriterion

/**
 * Requests every property ("*") starting at index 0 with no maximum count, sorted by the given
 * criteria.
 */
class BrowseCallback(
    service: RemoteService,
    directoryID: String,
    private val deferred: CompletableDeferred<List<DIDLObject>>,
    flag: BrowseFlag,
    criterions: Array<SortCriterion>
) : Browse(service, directoryID, flag, "*", 0, null, *criterions) {
    override fun updateStatus(status: Browse.Status) {}
    override fun failure(invocation: ActionInvocation<*>, operation: UpnpResponse, defaultMsg: String) {
        // A failed request looks the same to the waiting caller as an empty directory.
        deferred.complete(emptyList())
    }

    override fun received(actionInvocation: ActionInvocation<*>, didl: DIDLContent) {
        val list = mutableListOf<DIDLObject>()
        // Containers are added before items, so folders come first in the completed list.
        list.addAll(didl.containers)
        list.addAll(didl.items)
        deferred.complete(list)
    }
}
