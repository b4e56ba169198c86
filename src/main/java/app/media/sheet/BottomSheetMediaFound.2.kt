package app.media.sheet

import app.agent.MediaStateMgr
import alert.AlertDialogWrapper
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evvovia.Resources2
import download.DownloadManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import lib.iptv.R
import app.player.ResourceIds
import scroll.EndlessScrollListener
import app.util.CoUtil
import videoplayer.core.PlayUtil
import videoplayer.db.Media

class BottomSheetMediaFound {
    companion object {

        // Builds the confirmation dialog; completes with true on the confirm button, false on cancel.
        class ConfirmDialogBuilder(private val done: CompletableDeferred<Boolean>) : ((AlertDialogWrapper) -> Unit) {
            override fun invoke(builder: AlertDialogWrapper) {
                builder.setIcon(ResourceIds.Drawable2.confirmIcon)
                builder.setTitle(ResourceIds.Strings.confirmTitle)
                builder.setMessage(ResourceIds.Strings.confirmMessage)
                // The positive slot carries the cancel label; it dismisses the dialog before
                // resolving false.
                builder.setPositiveButton(ResourceIds.Strings.cancelText, null as CharSequence?, (object : ((AlertDialogWrapper) -> Unit) {
                    override fun invoke(it: AlertDialogWrapper) {
                        builder.dismiss()
                        done.complete(false)
                    }
                }))
                // The confirm answer sits on the negative slot and resolves true without calling
                // dismiss here.
                builder.setNegativeButton(ResourceIds.Strings.confirmTitle, null as CharSequence?, (object : ((AlertDialogWrapper) -> Unit) {
                    override fun invoke(it: AlertDialogWrapper) {
                        done.complete(true)
                    }
                }))
            }
        }

        /**
         * Only a cancel button is set, so this builder can only complete the deferred with false.
         */
        class ConfirmMenuDialogBuilder(private val done: CompletableDeferred<Boolean>) : ((AlertDialogWrapper) -> Unit) {
            override fun invoke(builder: AlertDialogWrapper) {
                builder.setPositiveButton(Resources2.Strings.cancelText, null as CharSequence?, (object : ((AlertDialogWrapper) -> Unit) {
                    override fun invoke(it: AlertDialogWrapper) {
                        builder.dismiss()
                        done.complete(false)
                    }
                }))
            }
        }
    }

    class MediaMenuItemListener(
        private val owner: BottomSheetMediaFound,
        private val media: Media,
        private val adapter: MediaFoundAdapter
    ) : MenuBuilder.Callback {
        /**
         * Every branch returns true, so the item counts as handled, including ignoredItem and
         * unmatched ids.
         */
        override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
            val itemId = item.itemId
            if (itemId == Resources2.Ids.confirmItem) {
                // Waits for ensureInitialized before the menu callback may run, and runs it only
                // on a true result.
                CoUtil.whenComplete(owner.ensureInitialized(), MenuResultAction(adapter, media))
            } else if (itemId == ResourceIds.Id.playItem) {
                PlayUtil.playMedia(owner.activity, media)
            } else if (itemId == R.id.promptFirstItem) {
                owner.promptFirstFor(media)
            } else if (itemId == R.id.promptSecondItem) {
                owner.promptSecondFor(media)
            } else if (itemId == Resources2.Ids.selectItem) {
                // With no select callback set, choosing this item does nothing.
                adapter.selectCallback?.invoke(media)
            } else if (itemId == Resources2.Ids.ignoredItem) {
            } else if (itemId == Resources2.Ids.downloadItem) {
                DownloadManager.queue(owner.activity, media)
            }
            return true
        }

        override fun onMenuModeChange(menu: MenuBuilder) {}

        class MenuResultAction(
            private val adapter: MediaFoundAdapter,
            private val media: Media
        ) : ((Boolean) -> Unit) {
            override fun invoke(result: Boolean) {
                if (result) {
                    adapter.menuCallback?.invoke(media)
                }
            }
        }
    }

    // Fetches the missing quality and size of the media in the index range [start, end].
    class MediaRangeTask(
        private val start: Int,
        private val end: Int,
        private val owner: BottomSheetMediaFound
    ) : (() -> Unit) {
        /**
         * The range is inclusive and is skipped when start > end. The walk also stops at the first
         * index past the list. Example: start 3, end 5 on a four-item list visits only index 3.
         */
        override fun invoke() {
            if (start <= end) {
                var index = start
                while (true) {
                    val media = owner.mediaList.getOrNull(index) ?: return
                    if (media.quality == -1) {
                        CoUtil.thenAsync(MediaStateMgr.setQuality(media), NotifyRowAction(owner, media))
                    }
                    val size = media.size()
                    // A null size is never fetched, and HLS and YouTube media never fetch a size.
                    if (size != null && size == -1L && !media.isHls && !media.isYouTube) {
                        CoUtil.thenAsync(MediaStateMgr.fetchSize(media), MediaInfoCoroutine(owner, media))
                    }
                    // Testing for the end before incrementing keeps index from overflowing when
                    // end is Int.MAX_VALUE.
                    if (index == end) return
                    index++
                }
            }
        }
    }

    class NotifyRowAction(
        private val owner: BottomSheetMediaFound,
        private val media: Media
    ) : ((Unit) -> Unit) {
        /**
         * The media is unused; the whole visible range is refreshed.
         */
        override fun invoke(p1: Unit) {
            owner.refreshVisibleRange()
        }
    }

    class MediaInfoCoroutine(
        private val owner: BottomSheetMediaFound,
        private val media: Media
    ) : ((Unit) -> Unit) {
        override fun invoke(p1: Unit) {
            owner.refreshVisibleRange()
        }
    }

    /**
     * The cast throws if the layout manager is null or not a LinearLayoutManager.
     */
    inner class BottomScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Refresh once scrolling has come to rest.
            if (newState == 0) {
                refreshVisibleRange()
            }
        }
        /**
         * The base onScrolled is not called, so scroll deltas are ignored here.
         */
        override fun onScrolled(dx: Int, dy: Int, view: RecyclerView?) {}
    }

    /**
     * Any match sets the shared flag. It is never cleared here, so it stays true across later
     * calls.
     */
    class Mp4TypeFilter(private val found: Ref.BooleanRef) : ((Media) -> Boolean) {
        override fun invoke(it: Media): Boolean {
            val typeHit = it.type == "video/mp4"
            if (typeHit) {
                found.element = true
            }
            return typeHit
        }
    }

    class Mp4QualityFilter : ((Media) -> Boolean) {
        override fun invoke(it: Media): Boolean {
            // Example: quality 1 passes whatever the id is, and quality 3 passes only with an id
            // ending in "mp4".
            return it.quality() < 2 || it.id().endsWith("mp4")
        }
    }
}
