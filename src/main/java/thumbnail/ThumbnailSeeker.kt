/*
 * Builds a disk cache of small JPEG preview frames for a video so that a seek bar can show a
 * thumbnail for any position. start() checks that the media qualifies, loads the cached
 * second-numbers from the media's folder, then walks the media in the background: by HLS segment,
 * or by fixed time steps for other media. Each frame fetched through ThumbnailRetriever is saved
 * as a file named by its second, and that second is added to cachedSeconds. The getImage methods
 * then return either the nearest cached second or a frame fetched on demand for that exact
 * position. pause and stop set flags that the background loops check before each frame.
 */
package thumbnail

import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import app.util.CoUtil
import app.util.CoUtil.then
import app.util.FileUtil
import app.util.PackageUtil
import app.util.Priority
import app.util.UrlResolver
import app.util.completeAndReturn
import app.util.completeDeferred
import app.util.getPerformanceTier
import app.util.isDebug
import app.util.log
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.playlist.HlsPlaylistLoader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentSkipListSet
import kotlin.math.abs
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import lib.imedia.IMedia
import app.player4.selectVariant

/**
 * The callbacks are invoked from background work, and enabled guards against starting twice.
 */
class ThumbnailSeeker(val media: IMedia) {
	val tag = "`THS"
	var onProgress: ((String, Int) -> Unit)? = null
	var onReady: (() -> Unit)? = null
	var onStop: (() -> Unit)? = null
	var onError: ((Throwable) -> Unit)? = null
	var enabled: Boolean = false
	private var paused = false
	private var stopped = false
	/**
	 * Holds a segment index in the HLS loop and a time in milliseconds in the non-HLS loop.
	 */
	private var currentIndex: Int = 0
	private var _hlsPlaylist: HlsMediaPlaylist? = null
	private var job: Job? = null
	/**
	 * Sorted set of seconds that have a saved frame; both the background loops and the lookups
	 * read and write it.
	 */
	val cachedSeconds = ConcurrentSkipListSet<Int>()
	/**
	 * Sets how many frames one pass aims for, for example 300 segments with divisor 100 give step
	 * 3, so every third segment is used.
	 */
	private val segmentDivisor = if (getPerformanceTier() >= Priority.HIGH) 100 else 50
	private val jpegQuality = if (getPerformanceTier() >= Priority.HIGH) 90 else 20
	private var delayMs = 300L
	private var failCount = 0
	companion object {
		/**
		 * Shared root folder under Downloads, created on first use; a failing mkdir is swallowed.
		 */
		private val workingBaseFolder by lazy {
            (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath +
                    "/" + ".ths${PackageUtil.getInstallTime()}").apply {
                val file = File(this)
                runCatching {
                    if (!file.exists()) file.mkdir()
                }
            }
        }
		private val isWorkingFolderWritable by lazy { File(workingBaseFolder).canWrite() }
		/**
		 * When the root holds more than 30 media folders, it deletes entries 0 through size/2, for
		 * example indices 0..15 of 31.
		 */
		fun maintain() {
            CoUtil.xIO e@ {
				val listFolders = File(workingBaseFolder).listFiles() ?: return@e
				if (listFolders.size > 30) {
					for (i in 0..listFolders.size / 2) listFolders[i].deleteRecursively()
				}
			}
		}
		/**
		 * Counts as enough when the media's folder holds more than 3 files.
		 */
		fun hasEnoughCache(media: IMedia): Boolean {
			val list = File(workingBaseFolder, "" + media.id().hashCode()).list()
			return list != null && list.size > 3
		}
		init {
			runCatching { maintain() }
				.onFailure { e -> CoUtil.xIO { Firebase.crashlytics.recordException(Exception("THS: maintain()", e)) } }
		}
	}
	fun pause() {
		paused = true
	}
	fun resume() {
		// A paused seeker still has enabled set, so clearing it here lets canStart pass again.
		if (paused) enabled = false
		paused = false
		start()
	}
	fun start() {
		if (canStart()) {
            CoUtil.xIO {
				enabled = true
				ThumbnailRetriever.clearAll()
				loadCachedFiles()
				if (media.isHls()) startHlsPhase()
				else startNonHlsPhase()
				if (isDebug) "ths: start".log()
			}
		}
	}

	/**
	 * Refuses converting, live, non-video or restricted media, and any case where the root folder
	 * is not writable.
	 */
	private fun canStart(): Boolean {
		return !enabled &&
				!media.isConverting() && !(media.isLive() ?: false) && media.isVideo() &&
				!media.playConfig.isRestricted() && isWorkingFolderWritable
	}

	@Throws(Exception::class)
	private fun fetchLowestVariantPlaylist(): HlsMediaPlaylist {
		val resolved = media.selectVariant()
		return when (val hlsPlaylist = HlsPlaylistLoader(
            resolved.id(), resolved.headers()
        ).parseHlsPlaylist()) {
			is HlsMediaPlaylist -> hlsPlaylist
			!is HlsMultivariantPlaylist -> throw Exception()
			else -> {
				if (isDebug) "getLowestHlsPlaylist".log()
				val variant = hlsPlaylist.variants.minBy { it.format.bitrate }
				val mediaPlaylist = HlsPlaylistLoader(
					UrlResolver.resolve(hlsPlaylist.baseUri, variant.url.toString()), resolved.headers()
				).parseHlsPlaylist()
				mediaPlaylist as HlsMediaPlaylist
			}
		}
	}

    private fun startHlsPhase() {
		CoUtil.xIO h@ {
			runCatching {
				_hlsPlaylist = fetchLowestVariantPlaylist()
				// Any playlist with 50 or fewer segments ends the pass, and the stop also reaches
				// onStop.
				if ((_hlsPlaylist?.segments?.size ?: 0) <= 50) {
					// Few segments are treated as a live stream: stop
					stop()
					if (isDebug) (tag + ", live: " + _hlsPlaylist?.segments?.size).log()
					return@h
				}
				val step = maxOf(1, _hlsPlaylist!!.segments.size / segmentDivisor)
				var lastTime = 0L
				// The flags are checked once per segment, so a pause takes effect before the next
				// frame fetch.
				_hlsPlaylist!!.segments.drop(currentIndex).forEachIndexed iteration@{ index, segment ->
					if (stopped || paused) return@h
					if (index % step != 0) return@iteration
					currentIndex = index// save position before the next break
					val sec = segment.relativeStartTimeUs.toSec()
					if (cachedSeconds.contains(sec)) {
						if (isDebug) Log.i(tag, "cached: " + sec)
						return@iteration// continue
					}
					// The sleep spaces out the frame requests.
					Thread.sleep(delayMs)
					lastTime = System.currentTimeMillis()
					val savedBitmap = ThumbnailRetriever.requestBitmap(
						UrlResolver.resolve(_hlsPlaylist?.baseUri, segment.url), media.headers()
					).await()
					if (savedBitmap != null) {
						// A second counts as cached only after its file is written.
						save(sec, savedBitmap).then { cachedSeconds.add(sec) }
					}
					if (isDebug) Log.i(tag, "MetadataRetriever.getVideoFrame($index/${_hlsPlaylist?.segments?.size}) " +
						"relativeStartTimeUs:${segment.relativeStartTimeUs} = ${segment.durationUs.toSec() * index} " +
						"${System.currentTimeMillis() - lastTime} bitmap:${savedBitmap?.width}x${savedBitmap?.height}")
				}
			}.onFailure {
				stop()
				onError?.invoke(it)
				if (isDebug) ("startHlsPhase " + it.message).log()
			}
		}
	}

    private fun startNonHlsPhase() {
		CoUtil.xIO {
			runCatching {
				val duration = if (media.duration() > 0L) media.duration()
					else (MetadataRetriever.getDuration(media.id(), media.headers()).await() ?: 0L).also { media.duration(it) }
				if (duration <= 0L) return@runCatching
				// Example: duration 600000 ms with divisor 50 gives a 12000 ms step, so frames are
				// taken at seconds 0, 12, 24 and so on.
				val step = duration / segmentDivisor
				for (time in 0 until duration step step) {
					if (stopped || paused) break
					currentIndex = time.toInt()// save position before the next break
					val secs = (time / 1000L).toInt()
					if (cachedSeconds.contains(secs)) {
						if (isDebug) Log.i(tag, "cached: " + secs)
						continue
					}
					Thread.sleep(delayMs)
					// onReady fires just before each frame is requested, after the throttle.
					onReady?.invoke()
					val savedBitmap =
						ThumbnailRetriever.requestBitmap(media.id(), media.headers(), time).await()
					if (savedBitmap != null) {
						save(secs, savedBitmap).then { cachedSeconds.add(secs) }
					}
				}
			}.onFailure {
				stop()
				onError?.invoke(it)
				if (isDebug) ("skr: " + it.message).log()
			}
		}
	}

	fun stop() {
		if (isDebug) "$tag stop".log()
		onStop?.invoke()
		// Both background loops end at their next check of this flag.
		stopped = true
		ThumbnailRetriever.clearAll()
	}

	fun getImageAt(percentage: Float): Deferred<Pair<String, Int>?> {
		// Once stopped, it answers only from the cache: 0.5 of a 600000 ms media maps to second
		// 300, which then resolves to the nearest cached second.
		if (stopped) findNearestCached((percentage * media.duration() / 1000L).toInt()).let { return CompletableDeferred(folderPath() + "/" + it to it) }
		else if (media.isHls()) return getHlsImageAtExact(percentage)
		else return getNonHlsImageAtExact(percentage)
	}

	/**
	 * Never fetches anything; it resolves to the nearest cached frame, or to null once stopped.
	 */
	fun getImageAsync(percentage: Float): Deferred<Pair<String, Int>?> {
		if (isDebug) Log.i(tag, "getImageAt $percentage")
		val deferred = CompletableDeferred<Pair<String, Int>?>()
		if (stopped) return deferred.completeAndReturn(null)

		val sec = if (media.isHls()) {
			(percentage * (_hlsPlaylist?.durationUs ?: 0L)).toLong().toSec()
		} else (percentage * media.duration() / 1000L).toInt()

		CoUtil.runOnIO {
			val nearestSec = findNearestCached(sec)
			deferred.complete(folderPath() + "/" + nearestSec to nearestSec)
		}
		return deferred
	}

	private fun getHlsImageAtExact(percentage: Float): Deferred<Pair<String, Int>?> {
		if (isDebug) Log.i(tag, "getImageAt $percentage")
		val deferred = CompletableDeferred<Pair<String, Int>?>()
		if (_hlsPlaylist == null) return deferred.completeAndReturn(null)
		var sec = (percentage * (_hlsPlaylist?.durationUs ?: 0L)).toLong().toSec()
		// Second 0 is bumped to 1.
		if (sec == 0) sec = 1
		CoUtil.xIO {
			runCatching {
				val filepath = folderPath() + "/" + sec
				val file = File(filepath)
				// A frame already on disk is returned at once.
				if (file.exists()) {
					deferred.completeDeferred(filepath to sec)
					return@xIO
				}
				if (isDebug) Log.i(tag, "getImageAt existingFile$filepath")
				val segment = findSegment(sec)
				val relativeStartTimeSec = segment.relativeStartTimeUs.toSec()
				val segmentDuration = segment.durationUs.toSec()
				// The offset is the position inside the segment. With start 70 s, length 6 s and
				// sec 75, the offset is 75 % 6 = 3, so the frame at second 73 is saved. In the
				// first segment, or for a zero length, sec % sec gives offset 0.
				val offsetSec = sec % if (relativeStartTimeSec == 0 || segmentDuration <= 0) sec else segmentDuration
				// Cancelling the earlier job drops a lookup that a newer seek has replaced.
				job?.cancel()
				job = Job()
				val savedBitmap = ThumbnailRetriever.requestBitmap(
					UrlResolver.resolve(_hlsPlaylist?.baseUri, segment.url),
					media.headers(), 1000L * offsetSec, job = job
				).await()
				if (savedBitmap != null) {
					val sec2 = relativeStartTimeSec + offsetSec
					save(sec2, savedBitmap).then {
						cachedSeconds.add(sec2)
						deferred.complete(folderPath() + "/" + sec2 to sec2)
					}
				} else {
					deferred.complete(null)
				}
			}.onFailure { if (failCount++ > 1) stop() }
		}
		return deferred
	}

    private fun getNonHlsImageAtExact(percentage: Float): Deferred<Pair<String, Int>?> {
		val deferred = CompletableDeferred<Pair<String, Int>?>()
		// Media duration is in milliseconds, so the percentage maps to whole seconds.
		val sec = (percentage * media.duration() / 1000L).toInt()
        CoUtil.xIO {
			runCatching {
				val filepath = folderPath() + "/" + sec
				val file = File(filepath)
				if (file.exists()) {
					deferred.completeDeferred(filepath to sec)
					return@xIO
				}
				val savedBitmap =
					ThumbnailRetriever.requestBitmap(media.id(), media.headers(), sec * 1000L).await()
					if (savedBitmap != null) {
						save(sec, savedBitmap).then {
							cachedSeconds.add(sec)
							deferred.complete(folderPath() + "/" + sec to sec)
						}
					} else deferred.complete(null)
			}.onFailure {
				deferred.complete(null)
				if (failCount++ > 1) stop()
			}
		}
		return deferred
	}

	/**
	 * Microseconds to whole seconds, truncating: 12500000 gives 12.
	 */
	private fun Long.toSec() = (this / 1000 / 1000).toInt()

	/**
	 * Scans outward from the middle of the sorted set and stops each direction once the distance
	 * grows. For {10,20,30,40} and sec 12, the upper half gives 30 and then breaks at 40, and the
	 * lower half improves through 20 to 10. An empty set returns -1.
	 */
	private fun findNearestCached(sec: Int): Int {
		var min = Int.MAX_VALUE
		var nearest = -1
		// Calculate the middle index of the sorted set.
		val midIndex = cachedSeconds.size / 2
		// Check the second half of the set.
		for (i in midIndex until cachedSeconds.size) {
			val secValue = cachedSeconds.elementAt(i)
            val distance = abs(sec - secValue)
			if (distance <= min) {
				min = distance
				nearest = secValue
			} else { break }
		}
		// Check the first half of the set, decrementing i.
		for (i in midIndex - 1 downTo 0) {
			val secValue = cachedSeconds.elementAt(i)
            val distance = abs(sec - secValue)
			if (distance <= min) {
				min = distance
				nearest = secValue
			} else { break }
		}
		if (isDebug) Log.i(tag, "getNearest sec: $sec => $nearest")
		return nearest
	}

	/**
	 * Picks the last segment starting at or before sec, or the first segment when none does.
	 */
	private fun findSegment(sec: Int) = _hlsPlaylist?.segments?.lastOrNull {
		(it.relativeStartTimeUs.toSec()) <= sec
	} ?: _hlsPlaylist!!.segments.first()

	/**
	 * One folder per media, named by the hash of its id and created when missing.
	 */
	fun folderPath(): String = "$workingBaseFolder/${media.id().hashCode()}"
		.also { path: String -> File(path).apply { if (!exists()) mkdir() } }

	/**
	 * Scales the frame to 160x90 and writes a JPEG at jpegQuality to a file named by the second.
	 * It completes with the path, or with null on any exception, and reports the path to
	 * onProgress.
	 */
	fun save(index: Int, bitmap: Bitmap?): Deferred<String?> {
		val deferred = CompletableDeferred<String?>()
		CoUtil.xIO {
			var out: FileOutputStream? = null
			try {
				val destinationFile = File(folderPath(), index.toString())
				out = FileOutputStream(destinationFile)
				val scaled = bitmap?.let { Bitmap.createScaledBitmap(bitmap, 160, 90, true) }
					?.apply { compress(Bitmap.CompressFormat.JPEG, jpegQuality, out) }
				out.flush()
				deferred.complete(destinationFile.absolutePath)
				onProgress?.invoke(destinationFile.absolutePath, index)
				if (isDebug) Log.i(tag, "saved: " + index + ", " + scaled?.width + "x" + scaled?.height)
			} catch (e: Exception) {
				deferred.complete(null)
			} finally {
				try {
					out?.close()
				} catch (e: IOException) {
					e.printStackTrace()
				}
			}
		}
		return deferred
	}

	/**
	 * Only file names that parse as integers are added, so other files in the folder are ignored.
	 */
	fun loadCachedFiles() {
		(File(folderPath()).listFiles() ?: return).forEach {
			it.nameWithoutExtension.toIntOrNull()?.let(cachedSeconds::add)
		}
	}
}
