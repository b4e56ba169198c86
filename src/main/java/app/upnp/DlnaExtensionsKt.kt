/*
 * Browses a remote server's ContentDirectory from a coroutine and turns its entries into app media
 * objects. browse runs on the IO dispatcher, finds the service and submits a BrowseCallback
 * through UpnpManager's control point. It then suspends on the deferred that the callback
 * completes. isMediaItem separates video, audio and image items from everything else.
 */
package app.upnp

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import lib.dlna.DlnaAppInterop
import lib.imedia.IMedia

import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.support.model.BrowseFlag
import org.fourthline.cling.support.model.DIDLObject
import org.fourthline.cling.support.model.SortCriterion
import org.fourthline.cling.support.model.item.AudioItem
import org.fourthline.cling.support.model.item.ImageItem
import org.fourthline.cling.support.model.item.VideoItem

fun DIDLObject.toMedia(): IMedia {
    // Created reflectively from the class held by DlnaAppInterop, which needs an accessible
    // no-argument constructor and must implement IMedia, or this line throws.
    val media = DlnaAppInterop.mediaClass.newInstance() as IMedia
    val firstResource = firstResource
    // A missing resource or value becomes the text "null" through string concatenation.
    media.id("" + firstResource?.value)
    media.type(firstResource?.protocolInfo?.contentFormat ?: "")
    media.title(title)
    media.position(0L)
    // Only a duration written as a plain integer parses; anything else, such as "0:03:25", gives
    // 0.
    media.duration(firstResource?.duration?.toLongOrNull() ?: 0L)
    return media
}

fun DIDLObject.isMediaItem() = this is VideoItem || this is AudioItem || this is ImageItem

/**
 * With no ContentDirectory service, or while the UPnP service is unbound, the result is an empty
 * list. If unbound, nothing is executed.
 */
fun RemoteDevice.browse(directoryID: String): Deferred<List<DIDLObject>> = GlobalScope.async(Dispatchers.IO) {
    // Carries the callback's result to this coroutine; the await below suspends until received or
    // failure completes it.
    val deferred = CompletableDeferred<List<DIDLObject>>()
    val service = findService(UDAServiceType("ContentDirectory")) ?: return@async emptyList()
    (UpnpManager.service?.controlPoint ?: return@async emptyList()).execute(
        BrowseCallback(
            service,
            directoryID,
            deferred,
            BrowseFlag.DIRECT_CHILDREN,
            arrayOf<SortCriterion>(
                SortCriterion(true, "dc:title")
            )
        )
    )
    return@async deferred.await()
}
