package platform

/**
 * The base of the suppressed-exception strategy: the role the Kotlin runtime's own platform
 * implementations play (those are internal to the standard library). It reaches
 * Throwable.addSuppressed/getSuppressed by reflection, so it works wherever they exist.
 */
open class PlatformStrategy {
    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        addSuppressed?.invoke(cause, exception)
    }

    open fun suppressedExceptions(exception: Throwable): List<Throwable> =
        (getSuppressed?.invoke(exception) as? Array<*>)?.filterIsInstance<Throwable>() ?: emptyList()

    private companion object {
        val addSuppressed = Throwable::class.java.methods
            .find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
        val getSuppressed = Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }
}
