/*
 * Wraps an okio Source to slow its reads: each read call pulls data in chunks of at most 128 bytes
 * and keeps a running byte total since construction. After every chunk it blocks the calling
 * thread, for longer when the running rate is high.
 */
package lib.mediafinder

import app.util.debugLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import kotlin.math.max
import kotlin.math.min

class BandwidthSource(source: Source, private val limit: Long): ForwardingSource(source) {

    var bytesRead: Long = 0L
    var startTime: Long = System.currentTimeMillis()

    override fun read(sink: Buffer, byteCount: Long): Long {
        var count = byteCount
        var totalRead = 0L
        while (count > 0) {
            val bytesRead = super.read(sink, min(128, count))
            // At end of stream this returns -1 only if this call read nothing; otherwise it
            // returns the bytes already read.
            if (bytesRead < 0) return if (totalRead == 0L) -1L else totalRead
            totalRead += bytesRead
            this@BandwidthSource.bytesRead += bytesRead
            // The rate is total bytes over elapsed milliseconds, with the divisor floored at 1 so
            // that a read in the first millisecond cannot divide by zero.
            val bps = this@BandwidthSource.bytesRead / max(System.currentTimeMillis() - startTime, 1)
            "bps: $bps totalRead: ${this@BandwidthSource.bytesRead} ".debugLog()
            count -= totalRead
            runBlocking { delay(if (bps > 50) 100 else 1) }
        }
        return totalRead
    }
}
