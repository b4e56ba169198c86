/*
 * Lists the device's image albums and hands a tapped album's id to the parent fragment. Loading
 * waits until the fragment is both added and marked visible. checkPermissionAndLoad then asks for
 * the media permissions that fit the SDK level and calls load. load queries MediaStore buckets on
 * an IO coroutine and refills the shared list on the main thread. The fragment and adapter share
 * one buckets list, which is filled in place rather than reassigned. On API 34+ without full media
 * access, the options menu lets the user request access again.
 */
package videoplayer.fragments

import android.Manifest
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.util.CoUtil
import app.util.CoUtil.fireAndForget
import app.util.PermissionUtil
import app.util.getResString
import app.util.getSdkInt
import app.util.showToast
import lib.mediafinder.Mediastore
import lib.mediafinder.Mediastore.AlbumItem as Bucket
import lib.ui.BindingFragment
import thumbnail.load
import videoplayer.castify.R
import app.databinding.RecyclerBinding
import videoplayer.core.AppUtil
import videoplayer.core.Prefs

class LocalPhotoBucketsFragment : BindingFragment<RecyclerBinding>(RecyclerBinding::inflate) {

    /**
     * Only setUserVisibleHint writes this, and only ever to true, so once the page has been shown
     * the visibility gate stays open.
     */
    var isVisibleToUser = false

    var adapter: BucketAdapter? = null
    /**
     * The adapter keeps this exact object, so it must be changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    var buckets: ArrayList<Bucket> = ArrayList()

    /**
     * API 34+ requests both the user-selected and full image permissions so partial access can be
     * granted. API 33 requests only images, and older levels request storage read and write.
     */
    val perms = when {
        getSdkInt() >= 34 -> arrayOf(
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            Manifest.permission.READ_MEDIA_IMAGES,
        )

        getSdkInt() >= 33 -> arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
        )

        else -> {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }
    }

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            if (map.isNotEmpty() && map[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true) {
                load()
            } else {
                PermissionUtil.showDeniedMessage(
                    app.util.getActivity(),
                    getResString(
                        app.util.R.string.permission_denied
                    )
                )
            }
            // Set whatever the result, so later checkPermissionAndLoad calls on API 34+ skip the
            // prompt and call load directly; further requests come only from the menu item.
            Prefs.userSelectedPhotoPermissionApi34 = true
        }

    fun checkPermissionAndLoad() {
        // Both are needed because onViewCreated may run before the page is shown, and
        // setUserVisibleHint may run before the fragment is added.
        if (isAdded && isVisibleToUser) {
            if (getSdkInt() >= 34) {
                // On API 34+ the photo picker permission is only requested once automatically
                if (!Prefs.userSelectedPhotoPermissionApi34 && !PermissionUtil.hasFullMediaAccess(
                        app.util.getContext()
                    )
                ) {
                    // If launch throws, its message is shown as a toast; a null message shows
                    // nothing.
                    permissionLauncher.runCatching {
                        launch(perms)
                    }.onFailure { it.message?.let { it1 -> it1.showToast() } }
                } else {
                    load()
                }
            } else {
                PermissionUtil.requestPermissions(requireActivity(), perms) { granted ->
                    if (granted) {
                        load()
                    } else {
                        // Below API 34, denial leads to AppUtil's clear-data dialog rather than a
                        // toast.
                        with(AppUtil) { requireActivity().showClearDataDialog() }
                    }
                }
            }
        }
    }

    fun load() {
        CoUtil.launchIO {
            // The adapter holds this same list and reads it on the main thread, so the clear and
            // addAll run there too.
            Mediastore.getBuckets(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).fireAndForget { li ->
                CoUtil.runOnMainThread {
                    // Each load replaces the whole contents, so if two loads overlap, the last one
                    // to finish wins.
                    buckets.clear()
                    buckets.addAll(li)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Both items share one rule: visible only on API 34+ while full media access is missing,
        // for example after the user picked only some photos.
        menu.findItem(R.id.action_request_access).isVisible =
            getSdkInt() >= 34 && !PermissionUtil.hasFullMediaAccess(
                app.util.getContext()
            )
        menu.findItem(R.id.action_limited_access).isVisible =
            getSdkInt() >= 34 && !PermissionUtil.hasFullMediaAccess(
                app.util.getContext()
            )
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When the page is not visible, every item falls through to super, so request access is
        // ignored.
        if (isVisibleToUser) {
            when (item.itemId) {
                R.id.action_request_access -> {
                    permissionLauncher.launch(perms)
                }
                else -> {
                    return super.onOptionsItemSelected(item)
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupRecyclerView()
        checkPermissionAndLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser
            // Reloads only while the list is empty, so returning to the page does not re-query. A
            // device with no albums re-runs the check every time the page is shown.
            if (buckets.isEmpty()) {
                checkPermissionAndLoad()
            }
        }
    }

    fun setupRecyclerView() {
        adapter = BucketAdapter(buckets, R.layout.item_bucket)
        b?.recyclerView?.adapter = adapter
    }

    inner class BucketAdapter(val albums: List<Bucket>, val layoutRes: Int) :
        RecyclerView.Adapter<BucketAdapter.BucketHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

            return BucketHolder(itemView)
        }

        override fun onBindViewHolder(holder: BucketHolder, position: Int) {
            val bucket = buckets[position]

            // Binds from the fragment's buckets, which is the same list as albums.
            holder.thumbnail.load(bucket.path, lib.ui.R.drawable.placeholder)
            holder.title.text = bucket.name
            // Does nothing unless the parent is a LocalFilesFragment.
            holder.itemView.setOnClickListener {
                (parentFragment as? LocalFilesFragment)?.loadPhotosFragment(bucket.id)
            }


            holder.count.text = bucket.count.toString()
        }

        override fun getItemCount(): Int {
            return albums.size
        }

        inner class BucketHolder(v: View) : RecyclerView.ViewHolder(v) {
            val thumbnail: ImageView = v.findViewById(R.id.image_thumbnail)
            val title = v.findViewById<TextView>(R.id.text_title)
            val count = v.findViewById<TextView>(R.id.text_count)
        }
    }

}
