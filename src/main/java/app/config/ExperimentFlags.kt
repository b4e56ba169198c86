package app.config

import java.util.concurrent.atomic.AtomicInteger

/** The group id given to media resolved straight from their URL. */
object ExperimentFlags {
    val group = AtomicInteger(0)

    fun currentGroup(): Int = group.get()
}
