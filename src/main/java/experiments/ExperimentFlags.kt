package experiments

import java.util.concurrent.atomic.AtomicInteger

/** Ids for found items and the group id of the running lookup. */
object ExperimentFlags {
    private val ids = AtomicInteger(0)

    fun newId(): Int = ids.incrementAndGet()

    fun currentGroupId(): Int = ids.get()
}
