/*
 * Keeps a history of played media in a Sugar ORM table, with one row per unique _id. Each save
 * stamps the row with the current time, so getAll lists the newest first. Reads return Deferred
 * results computed on the IO dispatcher. Writes are launched through CoUtil.launchIO and are not
 * awaited. Each save may then call maintain to trim the table.
 */
package videoplayer.db

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import lib.imedia.IMedia
import com.orm.SugarRecord
import com.orm.query.Select
import com.orm.dsl.Table
import com.orm.dsl.Unique
import app.util.CoUtil

@Table
class Recent : SugarRecord() {

	@Unique
	lateinit var _id: String

	/**
	 * Set to System.currentTimeMillis() on every save, so a higher value means a more recently
	 * played item.
	 */
	var orderNumber: Long = 0

	var thumbnail: String? = null

	var title: String? = null

	var type: String? = null

	var source: IMedia.MediaSource = IMedia.MediaSource.NOT_SET

	fun toMedia(): Media {
		return Media().apply {
			uri = _id
			type = this@Recent.type ?: ""
			title = this@Recent.title
			thumbnail = this@Recent.thumbnail
			source(this@Recent.source)
		}
	}

	companion object {

		/**
		 * Wraps the blocking lookup in a Deferred on the IO dispatcher. It resolves to null when
		 * no row has that _id.
		 */
		fun get(url: String) = GlobalScope.async(Dispatchers.IO) {
			suspendCoroutine<Recent?> {
				it.resume(SugarRecord.find(Recent::class.java, "_ID = ?", url).firstOrNull())
			}
		}

		@JvmStatic
		fun getAll(limit: Int = 25): Deferred<List<Recent>> = GlobalScope.async(Dispatchers.IO) {
			suspendCoroutine<List<Recent>> {
				it.resume(
					Select.from(Recent::class.java)
						.orderBy("ORDER_NUMBER DESC")
						.limit(limit.toString())
						.list()
				)
			}
		}

		// Prunes old entries on roughly one call in 25.
		fun maintain() {
			if (Random.nextInt(25) == 0) {
				CoUtil.launchIO {
					try {
						// Pruning runs only once the table holds at least 50 rows. Since count()
						// yields 0 on any error, an error skips pruning.
						if (count() < 50) return@launchIO
						val max = 50
						// Rows arrive newest first, so with 60 rows the loop deletes indices 59
						// down to 26 and leaves 26 rows.
						val recents = getAll(10000).await()

						// keeps only the newest max / 2 + 1 entries
						for (i in recents.size - 1 downTo max / 2 + 1) {
							recents.get(i).delete()
						}
					} catch (_: Throwable) {
					}
				}
			}
		}

		fun delete(id: String?) {
			CoUtil.launchIO {
				SugarRecord.deleteAll(Recent::class.java, "_ID = ?", id)
			}
		}

		fun deleteAll() {
			CoUtil.launchIO {
				SugarRecord.deleteAll(Recent::class.java)
			}
		}

		fun count(): Long = try {
			Select.from(Recent::class.java).count()
		} catch (_: Throwable) {
			0L
		}

		fun save(media: Media) {
			CoUtil.launchIO {
				try {
					// Reusing an existing row updates it in place, instead of adding a second row
					// with the same unique _id.
					var recent = get(media.id()).await()
					if (recent == null) recent = Recent()

					recent._id = media.link() ?: media.uri

					recent.title = media.title
					recent.type = media.type
					recent.thumbnail = media.thumbnail
					recent.orderNumber = System.currentTimeMillis()
					recent.source = media.source
					recent.save()

					maintain()
				} catch (_: Throwable) {
				}
			}
		}
	}
}
