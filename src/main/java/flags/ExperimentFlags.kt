package flags

import java.util.concurrent.atomic.AtomicInteger

/** Group ids that tie together the media one page lookup finds. */
object ExperimentFlags {
    private val current = AtomicInteger(1)

    fun nextGroupId(): Int = current.incrementAndGet()

    fun group(): Int = current.get()
}
