/*
 * Static player helpers: they parse dates by input length, format millisecond durations as m:ss or
 * h:mm:ss, encode URLs with %20 for spaces, and classify media as streamable or as a remote video
 * link.
 */
package app.player

import android.util.Log
import lib.imedia.IMedia
import app.util.UriUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object PlayerUtils {
	@JvmStatic
	fun logException(message: String?, throwable: Exception?) {
		if (throwable != null) {
			if (throwable.message != null) {
				throwable.message
			} else if (throwable.cause != null && throwable.cause!!.message != null) {
				throwable.cause!!.message
			}
		}
	}

	@JvmStatic
	fun logExceptionStackTrace(message: String?, throwable: Exception?) {
		if (throwable != null) {
			if (throwable.message == null) {
				Log.getStackTraceString(throwable)
			} else {
				throwable.message
				Log.getStackTraceString(throwable)
			}
		}
	}

	@JvmStatic
	fun parseDate(dateString: String?): Date? {
		if (dateString == null) {
			return null
		}

		val defaultPattern = "EEE MMM dd kk:mm:ss zzz yyyy"

		// date-time case
		val pattern: String = when (dateString.length) {
			// A 19-character input uses the zone-less form and a 20-character input uses the form
			// with a literal Z; both are read in the default time zone, and any other length uses
			// defaultPattern.
			19 -> "yyyy-MM-dd'T'HH:mm:ss"
			20 -> "yyyy-MM-dd'T'HH:mm:ss'Z'"
			else -> defaultPattern
		}

		val format = SimpleDateFormat(pattern)

		var date: Date? = null

		// Unparseable text returns null instead of throwing.
		try {
			date = format.parse(dateString)
		} catch (ex: ParseException) {
		}

		return date
	}

	fun twoDigits(n: Long): String {
		return if (n < 10) {
			"0$n"
		} else n.toString()
	}

	/**
	 * 3725000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so "1:02:05"; 125000
	 * gives "2:05", with minutes unpadded below an hour.
	 */
	fun formatDuration(duration: Long): String {
		val durationInSec = 60L * 1000L
		val durationInMinutes = 60L * durationInSec
		val hours = duration / durationInMinutes
		var remainingMinutes = duration / durationInSec
		remainingMinutes %= 60
		var remainingSeconds = duration / 1000L
		remainingSeconds %= 60
		return if (hours == 0L) {
			remainingMinutes.toString() + ":" + twoDigits(remainingSeconds)
		} else "$hours:${twoDigits(remainingMinutes)}:${twoDigits(remainingSeconds)}"
	}

	fun urlEncode(url: String): String {
		var s = url
		try {
			s = URLEncoder.encode(s, "UTF-8")
			// URLEncoder writes spaces as '+'; a literal '+' has already become %2B, so only
			// spaces change here.
			s = s.replace("+", "%20")
		} catch (ex: UnsupportedEncodingException) {
			// swallow exception, don't encode at all
		}

		return s
	}

	fun isStreamable(media: IMedia): Boolean {
		// HLS counts even when the type is null or names neither video nor audio.
		return ((!media.isLocal()
				&& media.isLive() != true && !media.isMpd()
				&& (media.type()?.contains("video") == true || media.type()?.contains(
				"audio"
			) == true
						|| media.isHls())))
	}

	fun isRemoteVideoLink(media: IMedia?): Boolean {
		if ((media == null) || (media.id() == null)) return false
		if (media.isLocal()) return false

		val id = media.id().lowercase()

		// known video sites and DASH manifests don't count
		if (id.contains("youtube.com")
			|| id.contains("googlevideo.com")
			|| id.contains("gstatic.com")
			|| id.contains("google.com")
			|| media.link()?.contains("youtube") == true
			|| media.link()?.contains("vimeo.com") == true
			|| media.link()?.contains("soundcloud") == true
			|| id.contains("gvt1.com")
			|| media.isMpd()
		) {
			return false
		}

		// After the host and DASH exclusions, this is true when the type mentions video, audio or
		// application, or when the id's extension is not mpd.
		return (media.type().contains("video")
				|| media.type().contains("audio")
				|| media.type().contains("application"))
				|| UriUtil.getFileExtension(id) != "mpd"
	}
}
